/*
 * Manages one ad object for GlobalConfig.TOPON_FULL_VIDEO_KEY, which is requested at construction
 * and again whenever closeAd runs. The listener's e callback records a "fullAdShow" AppsFlyer
 * event. Its c callback calls closeAd, which requests a new ad and then runs the script callback
 * cc.vv.PlatformSdk.nativeCloseFullAdCB on the GL thread. showAd displays the ad on the UI thread
 * when it is ready, and otherwise only requests one.
 */
package org.cocos2dx.lives.topon;

import com.anythink.b.b.a_2;
import com.anythink.b.b.b_2;
import com.anythink.core.b.l;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lives.GlobalConfig;
import org.cocos2dx.lives.af.AppflyControl;

public class FullVideoAd {
    public String TAG = "FullVideoAd";
    public String chapingAdId = "";
    public a_2 interAd;
    final AppActivity sActivity ;


    public FullVideoAd( AppActivity p_activity  )
    {
        sActivity = p_activity;
        chapingAdId = GlobalConfig.TOPON_FULL_VIDEO_KEY;


        interAd = new a_2(sActivity, chapingAdId);

        // self lets the anonymous listener reach closeAd on this object.
        final FullVideoAd self = this;

        interAd.a(new b_2() {
            public void a() { GlobalConfig.Logd(TAG, "fullAd load");  }

            public void a(com.anythink.core.b.a_2 adInfo) {  }

            public void a(l error) {  GlobalConfig.Logd(TAG, "fullAd load err" + error.e());  }

            public void b(com.anythink.core.b.a_2 adInfo) {  }

            public void b(l error) { }

            public void c(com.anythink.core.b.a_2 adInfo) {
                GlobalConfig.Logd(TAG, "fullAd close");
                self.closeAd();
            }

            public void d(com.anythink.core.b.a_2 adInfo) { GlobalConfig.Logd(TAG, "fullAd click");}

            public void e(com.anythink.core.b.a_2 adInfo) {  GlobalConfig.Logd(TAG, "fullAd show");
                // Sends "{times:1}", which AppflyControl.sendEvent turns into {times="1"}; the
                // event is dropped if AppsFlyer init has not run.
                AppflyControl.sendEvent("fullAdShow", "{times:"+1+"}");
            }
        });

        loadAd();
    }

    /**
     * loadAd runs first and skips the request while b() still reports ready. The script call is
     * posted with runOnGLThread, so evalString runs on the engine's GL thread rather than on the
     * caller's thread.
     */
    public void closeAd(){
        loadAd();
        if(sActivity != null) {
            sActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.vv.PlatformSdk.nativeCloseFullAdCB()");
                }
            });
        }
    }

    public boolean isAdReady(){
            return interAd.b();
    }

    public void loadAd(){
        // Calls a() only when b() reports not ready, so repeated calls make no new request while
        // an ad is held.
        if(!isAdReady()) {
            interAd.a();
        }
    }

    public void showAd(){
        GlobalConfig.Logd(TAG,"fullAd show start" );

        if(isAdReady())
        {
            // The field is copied before posting, so the Runnable shows the instance that passed
            // the readiness check.
            a_2 ad = interAd;
            sActivity.runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    if( sActivity != null && ad != null ){
                        ad.a(sActivity);
                    }
                }
            });
        }
        else
        {
            loadAd();
        }
    }

}
