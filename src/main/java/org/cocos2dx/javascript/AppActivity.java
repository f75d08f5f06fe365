/*
 * Main activity of the app. After the engine's own setup it registers itself with SDKControl, lays
 * a full-screen splash picture over the content, sets up WxSDKManager and starts a SplashAd. The
 * picture stays until hideSplashPng removes it, and only the first call to that method removes
 * anything.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bobble.tiantianaixiaoxiao.R;

import org.cocos2dx.javascript.wx.WxSDKManager;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lives.SDKControl;
import org.cocos2dx.lives.topon.SplashAd;

public class AppActivity extends Cocos2dxActivity {

    private ImageView splashPng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppStartTest expects SDKControl.sActivity to be this activity once start-up is done.
        SDKControl.getInstance().initActivity(this);

        // The splash picture covers the screen until the game calls SDKControl.hideSplash().
        splashPng = new ImageView(this);
        splashPng.setImageResource(R.drawable.splash);
        // FIT_XY stretches the picture to fill the whole view and does not keep its aspect ratio.
        splashPng.setScaleType(ImageView.ScaleType.FIT_XY);
        // addContentView adds the picture next to the content the engine already set, so the
        // content is not replaced and the picture covers it.
        addContentView(splashPng, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WxSDKManager.getInstance().init(this);
        new SplashAd(this).initSplashAd();
    }

    public void hideSplashPng() {
        // The field is cleared after the removal, so later calls find it null and do nothing.
        if (splashPng != null) {
            ((ViewGroup) splashPng.getParent()).removeView(splashPng);
            splashPng = null;
        }
    }
}
