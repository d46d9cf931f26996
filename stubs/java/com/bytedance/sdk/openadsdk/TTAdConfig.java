// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro): ads are not rebuilt; every request reports no fill.
package com.bytedance.sdk.openadsdk;

/** The app id and name the SDK is initialised with. */
public class TTAdConfig {

    private String appId;
    private String appName;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
