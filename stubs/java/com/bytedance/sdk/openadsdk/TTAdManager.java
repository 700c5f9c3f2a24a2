// Stand-in for the openadsdk ad SDK: each load gets one blank ad, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class TTAdManager {
    public TTAdNative createAdNative(Context c) {
        // Every load succeeds with exactly one ad and never calls onError, unlike the real SDK,
        // which fetches ads over the network.
        return (slot, l) -> new Handler(Looper.getMainLooper()).post(() ->
                l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(c, slot))));
    }

    public void requestPermissionIfNecessary(Context context) {}
}
