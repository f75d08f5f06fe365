/*
 * Holds app-wide mutable static settings: placeholder identifiers and keys that SDK wrappers read,
 * and a logging switch. WX_APP_ID is read by WxSDKManager.init. Logd, Loge and Logi pass their tag
 * and message to the matching android.util.Log call only while openLog is true.
 */
package org.cocos2dx.lives;

import android.util.Log;

public class GlobalConfig{
    public static String TOPON_APP_ID = "YOUR_TOPON_APP_ID";

	/**
	 * Defaults to false, so Logd, Loge and Logi print nothing until some code sets it to true.
	 */
	public static boolean openLog;

    /**
     * Debug-level log that is dropped when openLog is false; Loge and Logi below behave the same
     * at error and info level.
     */
    public static void Logd(String tag, String message) {
        if (openLog) {
            Log.d(tag, message);
        }
    }

    public static void Loge(String tag, String message) {
        if (openLog) {
            Log.e(tag, message);
        }
    }

    public static void Logi(String tag, String message) {
        if (openLog) {
            Log.i(tag, message);
        }
    }

    public static String AF_KEY = "YOUR_AF_KEY";
    public static String UMENG_KEY = "YOUR_UMENG_KEY";
    /**
     * Passed both to createWXAPI and to registerApp, so it must be set before WxSDKManager.init
     * runs.
     */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static String TOPON_KEY = "YOUR_TOPON_KEY"; // 获取topOn的KEY  APPKEY
    public static String TOPON_SPLASH_KEY = "YOUR_TOPON_SPLASH_KEY"; // 获取SPLASH的KEY
    public static String TOPON_REWARD_VIDEO_KEY = "YOUR_TOPON_REWARD_VIDEO_KEY"; // 获取REWARD_VIDEO的KEY
    public static String TOPON_FULL_VIDEO_KEY = "YOUR_TOPON_FULL_VIDEO_KEY"; // 获取FULL_VIDEO的KEY
    public static String TOPON_FULL_PIC_KEY = "YOUR_TOPON_FULL_PIC_KEY"; // 获取FULL_PIC的KEY
    public static String TOPON_BANNER_KEY = "YOUR_TOPON_BANNER_KEY"; // 获取BANNER的KEY
    public static String TOPON_NATIVE_KEY = "YOUR_TOPON_NATIVE_KEY"; // 获取NATIVE的KEY

}
