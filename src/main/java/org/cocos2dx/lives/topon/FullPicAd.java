/*
 * Keeps one ad object built for the placement GlobalConfig.TOPON_FULL_PIC_KEY, registers a
 * listener on it and requests an ad at construction. showAd displays the ad on the UI thread when
 * b() reports ready, and otherwise calls a() again. The listener's c callback calls loadAd, so a
 * new request follows it.
 */
package org.cocos2dx.lives.topon;

import com.anythink.b.b.a_2;
import com.anythink.b.b.b_2;
import com.anythink.core.b.l;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lives.GlobalConfig;

public class FullPicAd {
    public String TAG = "FullPicAd";
    final AppActivity sActivity ;
    public a_2 mInterstitialAd = null;
    public String interstitialTopOnPlacementID = "";


    public FullPicAd( AppActivity p_activity  )
    {
        sActivity = p_activity;
        mInterstitialAd = null;
        interstitialTopOnPlacementID = GlobalConfig.TOPON_FULL_PIC_KEY;

        // Built once; every later request and show reuses this instance.
        mInterstitialAd = new a_2(sActivity, interstitialTopOnPlacementID);

        // self lets the anonymous listener call back into this object's loadAd.
        final FullPicAd self = this;
        mInterstitialAd.a(new b_2() {
            public void a() {  GlobalConfig.Logd(TAG, "InterstitialPng Loaded");  }

            // Reloads straight away, so a later showAd can find an ad ready.
            public void c(com.anythink.core.b.a_2 adInfo) {  self.loadAd();  }

            public void a(l error) { GlobalConfig.Logd(TAG, "onInterstitialAdLoadFail:" + error.e());  }

            public void a(com.anythink.core.b.a_2 adInfo) {   }

            public void b(com.anythink.core.b.a_2 adInfo) {  }

            public void b(l error) {  GlobalConfig.Logd(TAG, "onInterstitialAdVideoError:" + error.e());  }

            public void d(com.anythink.core.b.a_2 adInfo) {    }

            public void e(com.anythink.core.b.a_2 adInfo) { GlobalConfig.Logd(TAG, "InterstitialPng Loaded"  + adInfo.toString());}
        });


         loadAd();
    }




    public boolean isAdReady(){
        return mInterstitialAd.b();
    }

    public void loadAd(){
            mInterstitialAd.a();
    }

    public void showAd(){

        if(isAdReady())
        {
            // The field is copied before posting, so the Runnable acts on the instance seen when
            // the check passed.
            a_2 ad = mInterstitialAd;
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
            // Not ready: calls a() directly, which is the same call loadAd makes, with no
            // readiness check.
            mInterstitialAd.a();
        }
    }

}
