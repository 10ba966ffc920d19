package com.umeng.analytics;

/**
 * Plain stand-in for the analytics SDK (not served): page collection is reported to a remote
 * service that this machine can't reach, so the mode is taken and nothing is sent.
 */
public class MobclickAgent {

    public enum PageMode {AUTO, MANUAL}

    public static void setPageCollectionMode(PageMode mode) {
    }
}
