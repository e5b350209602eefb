// Stand-in for the ad SDK: no registry serves it. A load answers on the main thread: an error
// before TTAdSdk.init ran, else a placeholder splash ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TTAdSdk.initialized) {
                    listener.onSplashAdLoad(new TTSplashAd(context));
                } else {
                    listener.onError(-1, "SDK not initialized");
                }
            }
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }
}
