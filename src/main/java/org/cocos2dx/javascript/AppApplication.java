/*
 * Runs once at process start, before any activity is created. It hands the Application to
 * SDKControl, TopOnControl and UmengControl, in that order.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import org.cocos2dx.lives.SDKControl;
import org.cocos2dx.lives.topon.TopOnControl;
import org.cocos2dx.lives.umeng.UmengControl;

public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SDKControl.getInstance().initApplication(this);
        TopOnControl.init(this);
        UmengControl.init(this);
    }
}
