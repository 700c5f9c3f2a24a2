/*
 * Wraps the ad settings: getConfig returns a nested, non-static block whose one flag says whether
 * an interstitial ad should pop up.
 */
package com.app.readbook.bean;

/**
 * 广告配置
 */
public class AdConfigEntity {
    private AdConfig config;

    public AdConfig getConfig() {
        return config;
    }

    public class AdConfig {
        /**
         * 是否弹出插屏广告
         */
        private boolean is_pop_ups;

        public boolean getIsPopUps() {
            return is_pop_ups;
        }
    }
}
