package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Plain stand-in for the ad SDK (not served, and an ad service is not rebuilt here): it serves
 * plain placeholder ads made on the device, with no network.
 * A rewarded video ad covers the screen, counts down, then closes.
 */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        PlaceholderAd view = new PlaceholderAd(activity, "视频广告");
        view.setClickable(true);
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (listener != null) listener.onAdShow();
        view.countDown("视频广告", PlaceholderAd.SECONDS, () -> {
            content.removeView(view);
            if (listener != null) listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }
}
