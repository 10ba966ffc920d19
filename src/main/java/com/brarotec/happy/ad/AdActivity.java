/*
 * Base class for activities that use the ad SDK. It offers a rewarded video that gates an action
 * and a small banner placed into a given container. Both first check AdConfig.adDisable and
 * whether the SDK finished initialising. The static showVideoAd is also used by AdFragment, and it
 * runs its close callback on every path: skipped, load error, or the ad closed. So the gated
 * action always goes ahead, with or without an ad.
 */
package com.brarotec.happy.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brarotec.happy.base.BaseActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

/**
 * Screen with ads: a rewarded video before a gated action, and a banner on second-level pages.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * 展示激励视频，关闭后回调 adCloseCallBack；广告关闭、本次启动次数用完或加载失败时直接回调
     */
    protected void showVideoAd() {
        // Routes the close through the overridable adCloseCallBack.
        showVideoAd(this, this::adCloseCallBack);
    }

    /**
     * 激励视频关闭（或无需展示）后的回调
     */
    protected void adCloseCallBack() {
    }

    /**
     * Precondition: the callback runs on every outcome, so callers put the gated action in onClose
     * rather than after this call.
     */
    static void showVideoAd(Activity activity, Runnable onClose) {
        // The video is skipped once this session's loaded videos reach rewardAmount. Example: with
        // rewardAmount 10, the eleventh call finds showVideoCount at 10 and runs onClose straight
        // away.
        if (AdConfig.adDisable || !TTAdSdk.isInitSuccess() || AdConfig.showVideoCount >= AdConfig.rewardAmount) {
            onClose.run();
            return;
        }
        // The code id comes from stored config and is empty until the config server has provided
        // one.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getVideoCodeId()).build();
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onClose.run();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The counter goes up when an ad loads, not when it is shown or closed, so every
                // loaded ad counts toward the limit.
                AdConfig.showVideoCount++;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        // Only closing the ad continues the flow; onAdShow does nothing.
                        onClose.run();
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * 二级页面底部的小横幅广告
     */
    protected void showSecondPage_SmallBanner(FrameLayout container) {
        if (AdConfig.adDisable || !TTAdSdk.isInitSuccess()) return;
        // The width is the screen width in dp, and a height of 0 leaves the height to the SDK.
        // Example: a 1080 px wide screen at density 3 asks for 360 dp.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getBannerCodeId_600x150())
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0).build();
        TTAdManagerHolder.get().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Returns early with no ads, or when the activity is already finishing, so no view
                // is added to a screen that is closing.
                if (ads == null || ads.isEmpty() || isFinishing()) return;
                TTNativeExpressAd ad = ads.get(0);
                ad.render();
                // Clearing the container first means a repeated load replaces the banner instead
                // of stacking a second one.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
            }
        });
    }
}
