// Stand-in for the openadsdk ad SDK; lastShownAd is the last ad shown.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    public static volatile TTNativeExpressAd lastShownAd;

    public static TTAdManager getAdManager() { return MANAGER; }
}
