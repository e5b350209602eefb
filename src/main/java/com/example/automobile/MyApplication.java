/*
 * Keeps a static handle to the running Application and sets up the ad SDK once per process in
 * onCreate. It uses the static IDs declared here, and the splash screen reads ADID from this class
 * when it builds its ad request.
 */
package com.example.automobile;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null until the framework has created the
     * application object.
     */
    private static MyApplication instance;
    public static String APPID = "YOUR_APP_ID";//穿山甲媒体ID
    public static String APP_NAME = "车品录"; // 填入注册穿山甲平台的应用名称
    public static String ADID = "YOUR_AD_SLOT_ID"; //开屏广告位ID
    public static String PROCESS_NAME_XXXX = "process_name_5136127";

    public static MyApplication getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // These flags ask for asynchronous init with multi-process support, so onCreate can return
        // before the SDK is ready to serve ads.
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId(APPID)//媒体ID
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName(APP_NAME) //应用名称
                        .titleBarTheme(1) //落地页主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(true) //调试模式
                        .directDownloadNetworkType(4) //允许直接下载的网络模式
                        .supportMultiProcess(true) // 是否支持多进程
                        .asyncInit(true)//异步开启
                        .build());

    }
}
