package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;

/**
 * Plain stand-in for the ad SDK (not served, and an ad service is not rebuilt here): it serves
 * plain placeholder ads made on the device, with no network.
 * Each load answers on the main thread with one placeholder ad, or with an error where the slot
 * has no code id.
 */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                main.post(() -> {
                    if (TextUtils.isEmpty(adSlot.codeId)) listener.onError(40006, "code id is empty");
                    else listener.onSplashAdLoad(new TTSplashAd(context));
                });
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                main.post(() -> {
                    if (TextUtils.isEmpty(adSlot.codeId)) listener.onError(40006, "code id is empty");
                    else listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                });
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                main.post(() -> {
                    if (TextUtils.isEmpty(adSlot.codeId)) listener.onError(40006, "code id is empty");
                    else listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
                });
            }
        };
    }
}
