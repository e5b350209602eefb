// Stand-in for the ad SDK: no registry serves it. Only the constant SplashActivity reads.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
