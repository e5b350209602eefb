// Stand-in for the ad SDK: no registry serves it. The ad is a solid colour with the word 跳过:
// a tap on it skips, else a short countdown on the main looper ends it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private static final long COUNTDOWN_MILLIS = 3000;
    private final TextView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("跳过");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(timeOver);
                listener.onAdSkip();
            }
        });
        listener.onAdShow(view, 0);
        handler.postDelayed(timeOver, COUNTDOWN_MILLIS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }
}
