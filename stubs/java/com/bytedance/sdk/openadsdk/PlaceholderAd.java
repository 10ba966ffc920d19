package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Plain stand-in for the ad SDK (not served, and an ad service is not rebuilt here): it serves
 * plain placeholder ads made on the device, with no network.
 * The placeholder itself: a coloured block that says it is an ad and counts its seconds down.
 */
class PlaceholderAd extends TextView {
    static final int SECONDS = 3;

    PlaceholderAd(Context context, String label) {
        super(context);
        setText(label);
        setGravity(Gravity.CENTER);
        setTextSize(20);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF5C6BC0);
    }

    /** Shows "label seconds" each second, then runs end. */
    void countDown(String label, int seconds, Runnable end) {
        setText(label + " " + seconds);
        postDelayed(() -> {
            if (seconds > 1) countDown(label, seconds - 1, end);
            else end.run();
        }, 1000);
    }
}
