package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for the ad SDK (not served, and an ad service is not rebuilt here): it serves
 * plain placeholder ads made on the device, with no network.
 * An express (banner) ad is a placeholder block, rendered at once.
 */
public class TTNativeExpressAd {
    private final PlaceholderAd view;

    TTNativeExpressAd(Context context) {
        view = new PlaceholderAd(context, "横幅广告");
    }

    public void render() {
        view.setMinHeight((int) (60 * view.getResources().getDisplayMetrics().density));
    }

    public View getExpressAdView() {
        return view;
    }
}
