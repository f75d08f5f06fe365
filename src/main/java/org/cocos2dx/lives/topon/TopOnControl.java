/*
 * Stores the Application in a static field, then passes it with the app id and key from
 * GlobalConfig to j.a, then to j.b.
 */
package org.cocos2dx.lives.topon;

import android.app.Application;

import com.anythink.core.b.j;

import org.cocos2dx.lives.GlobalConfig;

public class TopOnControl {
    public static String TAG = "TopOnControl";
    public static Application sApplication;

    /**
     * 初始化 Topon
     * */
    public static void init(Application app){
        GlobalConfig.Logd(TAG, "init");
        sApplication = app;
        j.a(app, GlobalConfig.TOPON_APP_ID, GlobalConfig.TOPON_KEY);
        j.b(app);
    }
}
