package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for the analytics SDK (not served): it reports to a remote service that this
 * machine can't reach, so init sends nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
