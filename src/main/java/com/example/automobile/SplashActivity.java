/*
 * Shows an opening ad before handing off to MainActivity. onCreate asks for runtime permissions,
 * builds the ad loader and starts one load. The listener callbacks then either put the ad view
 * into the container or move on at once, and the error, timeout, skip and countdown-end paths all
 * call goToMainActivity, which starts MainActivity and finishes this screen. The kpfinish flag
 * tracks whether a load is still running, so a later permission grant starts a second load only
 * after the first has ended. mForceGoMain makes a return to this screen, after it was stopped,
 * jump straight to the main screen.
 */
package com.example.automobile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    /**
     * Passed to loadSplashAd as its load timeout. If neither an ad nor an error arrives in that
     * time, onTimeout sends the user on to the main screen.
     */
    private static final int AD_TIME_OUT = 5000;
    private FrameLayout mSplashContainer;
    /**
     * Raised in onStop and read in onResume, so coming back to this screen after leaving it, for
     * example to an ad's page, goes on to MainActivity instead of staying on the splash.
     */
    private boolean mForceGoMain;
    private String mCodeId = "YOUR_AD_SLOT_ID";
    private TTAdNative mTTAdNative;
    /**
     * 是否为模板类型广告
     * */
    private boolean mIsExpress = false;
    /**
     * True while no ad load is running. loadSplashAd clears it, and the error, timeout, null-ad,
     * skip and countdown-end callbacks set it again. It stays false while a shown ad is still
     * counting down.
     */
    private boolean kpfinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //动态获取权限
        getPermissions();
        // getPermissions above only starts an asynchronous request, so the view lookup and the ad
        // load below go ahead before the user answers the dialog.
        mSplashContainer = findViewById(R.id.splash_container);
        //创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(SplashActivity.this);
        //获取开屏广告类型，true为模板广告，false为原生广告
        getExtraInfo();
        //加载开屏广告
        loadSplashAd();
    }
    /**
     * On API 23 and above, checks three permissions and requests all three together under code
     * 10000 if any one is missing. The answer arrives in onRequestPermissionsResult. Below API 23
     * nothing is requested.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int coarsePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int phonePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE);
            //检测是否已有所需权限
            if (writePermission != PackageManager.PERMISSION_GRANTED
                    || coarsePermission != PackageManager.PERMISSION_GRANTED
                    || phonePermission != PackageManager.PERMISSION_GRANTED
            ) {
                // 缺少权限时申请，会弹出对话框
                ActivityCompat.requestPermissions(SplashActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE}, 10000);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 10000, the one getPermissions uses, is handled. Any other code falls through
        // with no action.
        switch (requestCode) {
            case 10000: {
                // Starts true and is cleared by any result that is not granted, so one denial out
                // of the three blocks the reload.
                boolean permissionGranted = true;
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                    }
                }
                if (permissionGranted && kpfinish) {

                    // loadSplashAd already ran from onCreate, so a new request starts only once
                    // that one has ended without leaving this screen. If grantResults is empty,
                    // the loop never clears the flag and the request is still made.
                    loadSplashAd();
                }
                return;
            }
        }
    }
    /**
     * 获取Activity传递的值
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        if(!TextUtils.isEmpty(codeId)){
            mCodeId = MyApplication.ADID;
        }
        // When the extra is absent this gives false, so loadSplashAd takes its non-template branch
        // by default.
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }
    @Override
    protected void onResume() {
        // Checked before super.onResume. Once this screen has been stopped, the next resume leaves
        // for MainActivity.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Set on every stop, including when an ad opens another screen. The next onResume acts on
        // it.
        mForceGoMain = true;
    }
    private void loadSplashAd() {
        // Marks a load as in progress, so onRequestPermissionsResult does not start an overlapping
        // request while this one is pending.
        kpfinish = false;
        //创建开屏广告请求参数AdSlot
        final AdSlot adSlot;
        // Both branches use MyApplication.ADID and a 1080 by 1920 size. Template slots pass that
        // size as the accepted express view size, and the others pass it as the accepted image
        // size.
        if (mIsExpress) {
            //模板广告需要传入期望广告view的宽、高

            adSlot  = new AdSlot.Builder()
                    .setCodeId(MyApplication.ADID)
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
        } else {

            adSlot = new AdSlot.Builder()
                    .setCodeId(MyApplication.ADID)
                    .setImageAcceptedSize(1080, 1920)
                    .build();

        }
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            /**
             *
             * @param code  错误码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                // String.valueOf turns a null message into the text "null", so the log call always
                // receives a string.
                Log.d(TAG, String.valueOf(message));
                showToast(message);
                kpfinish= true;

                // An error ends the splash at once, and the user moves on without seeing an ad.
                goToMainActivity();
            }

            /**
             * 超时时间由 AD_TIME_OUT 设置，超时后跳转到主页面
             * */
            @Override
            public void onTimeout() {
                showToast("开屏广告加载超时");
                kpfinish = true;
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // A null ad clears the flag and returns without moving on. This lets a later
                // permission grant start another load.
                if (ad == null) {
                    kpfinish = true;
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is added only if the SDK returned one, the container exists and the
                // activity is not finishing. Otherwise the user moves on immediately.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    // Clearing first keeps a single ad view in the container if a second load also
                    // succeeds.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Click and show callbacks only toast. The screen is left only through
                    // onAdSkip or onAdTimeOver below.
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        showToast("开屏广告跳过");

                        kpfinish = true;
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        showToast("开屏广告倒计时结束");
                        kpfinish = true;
                        goToMainActivity();
                    }
                });
                //判断是否是下载类广告

                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
                    // Only download-type ads get this listener. Its toasts report the download and
                    // install progress of the advertised app.
                    ad.setDownloadListener(new TTAppDownloadListener() {

                        // Limits the in-progress toast to the first onDownloadActive call, because
                        // that progress callback can fire many times while bytes arrive.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow){
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                   showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                                 showToast("安装完成...");
                        }
                    });

                }
            }
        }, AD_TIME_OUT);
    }



    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {


        // This clears the ad view before launching, and the splash leaves the back stack.
        mSplashContainer.removeAllViews();
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();

    }
    /**
     * Short toast on this activity, used both for status messages and for SDK error text.
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
