/*
 * Holds ad settings in two forms. The code ids come from the config server through the setters and
 * are stored in the private "ad_config" preferences, so they survive restarts. The flags, limits
 * and counters are static fields that start over with each process. AdActivity reads adDisable,
 * rewardAmount and showVideoCount to decide whether a rewarded video may load, and it reads the
 * stored code ids when it builds ad slots.
 */
package com.brarotec.happy.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarotec.happy.App;

/**
 * Ad ids from the config server, kept across launches, and the amounts and counters of this
 * session.
 */
public class AdConfig {
    /** Placeholder: the analytics key of the app is not part of this code. */
    public static final String UmengId = "UMENG_APPKEY_PLACEHOLDER";

    /**
     * When true, AdActivity skips every video and banner request, and a video request runs its
     * callback at once.
     */
    public static boolean adDisable = false;
    public static int vacation = 0;
    /** 每次启动最多展示的激励视频数 */
    public static int rewardAmount = 10;
    public static int dialogAdAmount = 8;
    /**
     * Counts rewarded videos loaded in this process. It is compared with rewardAmount and is never
     * reset in the shown code.
     */
    public static int showVideoCount = 0;
    public static int showDialogAdCount = 0;

    /**
     * Needs App.onCreate to have run; before that getContext returns null and this call throws.
     */
    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply writes to disk in the background, but the new value can be read back at once from
        // the same preferences.
        sp().edit().putString(key, value).apply();
    }

    public static String getAdAppId() {
        return sp().getString("appId", "1");
    }

    public static void setAdAppId(String id) {
        put("appId", id);
    }

    public static String getSplashCodeId() {
        // Gives an empty string until the config server has set an id; the same holds for the
        // other code-id getters.
        return sp().getString("splashCodeId", "");
    }

    public static void setSplashCodeId(String id) {
        put("splashCodeId", id);
    }

    public static String getVideoCodeId() {
        return sp().getString("videoCodeId", "");
    }

    public static void setVideoCodeId(String id) {
        put("videoCodeId", id);
    }

    public static void setDialogCodeId(String id) {
        put("dialogCodeId", id);
    }

    public static void setBannerCodeId(String id) {
        put("bannerCodeId", id);
    }

    public static String getBannerCodeId_600x150() {
        return sp().getString("bannerCodeId_600x150", "");
    }

    public static void setBannerCodeId_600x150(String id) {
        put("bannerCodeId_600x150", id);
    }
}
