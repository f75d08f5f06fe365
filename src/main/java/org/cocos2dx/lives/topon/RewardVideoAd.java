/*
 * Holds one ad object for GlobalConfig.TOPON_REWARD_VIDEO_KEY, built on the Application and
 * requested at construction. Its listener forwards callbacks to private handlers. The a(adInfo)
 * callback records a "rewardAdShow" AppsFlyer event. The e callback runs
 * cc.vv.PlatformSdk.nativeShowRewardCB, and the c callback runs
 * cc.vv.PlatformSdk.nativeCloseRewardCB and then requests another ad. Both script calls run on the
 * GL thread of the activity last passed to showAd. While sActivity is still null, the close
 * handler skips its script call, and the reward handler's NullPointerException is caught and
 * printed.
 */
package org.cocos2dx.lives.topon;

import android.app.Application;
import android.util.Log;

import com.anythink.c.b.a_2;
import com.anythink.c.b.b_2;
import com.anythink.core.b.l;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lives.GlobalConfig;
import org.cocos2dx.lives.af.AppflyControl;

public class RewardVideoAd {
    public static String TAG = "RewardVideoAd";

    public String AdType = null;

    public Application sApplication ;
    public a_2 RewardAd;
    /**
     * Set by each showAd call; the handlers use it as their GL-thread target.
     */
    public AppActivity sActivity ;


    public RewardVideoAd(Application p_Application ){
        // 生成激励视频广告实例，传入广告位ID
        sApplication = p_Application ;
        // Built on the Application rather than an activity; an activity is supplied only when the
        // ad is shown.
        RewardAd = new a_2(sApplication, GlobalConfig.TOPON_REWARD_VIDEO_KEY);


        // rewardVideoAd lets the anonymous listener reach the private handlers below.
        final RewardVideoAd rewardVideoAd = this ;
        RewardAd.a(new b_2() {
            public void a() {
                GlobalConfig.Logd(TAG, "onRewardedVideoAdLoaded");
                rewardVideoAd.rewardAdLoadAdFinish();

            }

            public void c(com.anythink.core.b.a_2 adInfo) {
                GlobalConfig.Logd(TAG, "onRewardedVideoAdClosed:\n" + adInfo.toString());
                rewardVideoAd.rewardAdadClose();
            }
            public void d(com.anythink.core.b.a_2 adInfo) {
                GlobalConfig.Logd(TAG, "onRewardedVideoAdPlayClicked:\n" + adInfo.toString());
                rewardVideoAd.rewardAdadBarClick();
            }

            public void a(com.anythink.core.b.a_2 adInfo) {
                GlobalConfig.Logd(TAG, "onRewardedVideoAdPlayStart:\n" + adInfo.toString());
                rewardVideoAd.rewardAdadStartShow();
            }

            public void b(com.anythink.core.b.a_2 adInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + adInfo.toString());
            }

            public void a(l error) {
                GlobalConfig.Logd(TAG, "onRewardedVideoAdFailed error:" + error.d());
                rewardVideoAd.rewardAdloadAdError();
            }

            public void a(l error, com.anythink.core.b.a_2 adInfo) {
                GlobalConfig.Logd(TAG, "onRewardedVideoAdPlayFailed error:" + error.d());
                rewardVideoAd.rewardAdadShowError();
            }

            public void e(com.anythink.core.b.a_2 adInfo)
            {
                GlobalConfig.Logd(TAG, "onReward:\n" + adInfo.toString());
                rewardVideoAd.rewardAdShowFinish();
            }

        });



        loadAd();
    }




    public  void loadAd(){
        // Calls a() only while b() reports not ready, so repeated calls make no new request while
        // an ad is held.
        if(!isAdReady()) {
            RewardAd.a();
        }
    }

    public void setCallFncParams(String p_AdType){
        AdType = p_AdType;
    }


    public boolean isAdReady(){
        return RewardAd.b();
    }
    public void showAd(final AppActivity p_Activity ){
         // Stored before the readiness check, so even a call that only triggers a load updates the
         // handlers' target activity.
         sActivity = p_Activity;
        if(isAdReady())
        {
            // The field is copied before posting, so the Runnable shows the instance that passed
            // the check.
            final a_2 finalRewardAd = RewardAd;
            p_Activity.runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    if( p_Activity != null && finalRewardAd != null ){
                        finalRewardAd.a(p_Activity);
                    }
                }
            });
        }
        else
        {
            loadAd();
        }
    }

    public  void rewardAdLoadAdFinish() {
    }
	
    private void rewardAdadClose(){
		try {
			if(sActivity != null) {
				// Posted to the GL thread, so evalString runs on the engine's thread rather than
				// on the listener's thread.
				sActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("cc.vv.PlatformSdk.nativeCloseRewardCB()");
					}
				});
			}

			// The reload happens after the script call is queued. It sits inside the try block, so
			// an exception is printed rather than passed back into the listener.
			loadAd();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }


    private void rewardAdadBarClick(){
		
    }
    private void rewardAdloadAdError(){  }
    private void rewardAdadShowError(){  }


    private void rewardAdadStartShow(){
        // Sends the same "{times:1}" payload as the full-screen ad, which becomes times="1";
        // sendEvent returns false and sends nothing if AppsFlyer init has not run.
        AppflyControl.sendEvent("rewardAdShow", "{times:"+1+"}");
    }
    private void rewardAdShowFinish(){
        try {
			// There is no null check here: if showAd never ran, sActivity is null and the
			// NullPointerException is caught below.
			sActivity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("cc.vv.PlatformSdk.nativeShowRewardCB()");
				}
			});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
