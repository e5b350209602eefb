// Stand-in for the ad SDK: no registry serves it. Only what MyApplication and SplashActivity call.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static boolean initialized;

    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
