package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for the analytics SDK (not served): it reports to a remote service that this
 * machine can't reach, so init only records that it ran.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
