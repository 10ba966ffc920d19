package com.bytedance.sdk.openadsdk;

/**
 * Plain stand-in for the ad SDK (not served, and an ad service is not rebuilt here): it serves
 * plain placeholder ads made on the device, with no network.
 */
public class TTAdConfig {
    final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
