/*
 * Robolectric tests of app start-up. start() builds AppActivity through its lifecycle, and
 * StartApp, AdsTest and BridgeTest reuse it. The two helpers find the splash picture and the
 * splash ad layout on the started screen. The tests check that the Application and activity reach
 * the SDK control classes, and that the splash ad shows and later goes away on dismiss or when
 * there is no ad key. They also check that SDKControl.hideSplash removes the picture.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bobble.tiantianaixiaoxiao.R;

import org.cocos2dx.javascript.wx.WxSDKManager;
import org.cocos2dx.lives.GlobalConfig;
import org.cocos2dx.lives.SDKControl;
import org.cocos2dx.lives.topon.TopOnControl;
import org.cocos2dx.lives.umeng.UmengControl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    public static AppActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so onCreate has finished
        // when this returns.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Only direct children of the content frame are checked, and the first ImageView wins. The
     * result is null once the picture has been removed.
     */
    static ImageView splashPicture(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ImageView) {
                return (ImageView) content.getChildAt(i);
            }
        }
        return null;
    }

    static View splashView(AppActivity activity) {
        // Visibility is read from the container's parent, so the tests see whether the whole
        // splash ad layout is hidden, not just the container.
        return (View) activity.findViewById(R.id.splash_ad_container).getParent();
    }

    @Test
    public void startBindsTheSdksAndShowsTheSplash() {
        AppActivity activity = start();

        assertTrue(SDKControl.sApplication instanceof AppApplication);
        assertSame(SDKControl.sApplication, RuntimeEnvironment.getApplication());
        assertSame(activity, SDKControl.sActivity);
        assertSame(SDKControl.sApplication, TopOnControl.sApplication);
        assertSame(SDKControl.sApplication, UmengControl.sApplication);
        assertNotNull(WxSDKManager.getInstance().api);

        assertNotNull(splashPicture(activity).getDrawable());
        FrameLayout container = activity.findViewById(R.id.splash_ad_container);
        // The ad container is expected to be exactly as wide as the screen in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, container.getLayoutParams().width);
        // The test expects the ad view to be in the container already when start() returns, as its
        // single child.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, splashView(activity).getVisibility());
    }

    @Test
    public void splashAdClosesOnDismiss() {
        AppActivity activity = start();
        // idleFor moves the paused main looper's clock 5 s ahead and runs the delayed tasks that
        // fall due in that time. The test expects the dismiss to be among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, splashView(activity).getVisibility());
    }

    @Test
    public void splashAdClosesWhenThereIsNoAd() {
        String key = GlobalConfig.TOPON_SPLASH_KEY;
        // An empty key should leave no ad to show. The field is static and shared, so the finally
        // block restores it for other tests.
        GlobalConfig.TOPON_SPLASH_KEY = "";
        try {
            AppActivity activity = start();
            assertEquals(View.GONE, splashView(activity).getVisibility());
            // With no ad, nothing is ever added to the container.
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.splash_ad_container)).getChildCount());
        } finally {
            GlobalConfig.TOPON_SPLASH_KEY = key;
        }
    }

    @Test
    public void hideSplashRemovesThePicture() {
        AppActivity activity = start();
        // Goes through SDKControl rather than calling AppActivity.hideSplashPng directly.
        SDKControl.hideSplash();
        assertNull(splashPicture(activity));
    }
}
