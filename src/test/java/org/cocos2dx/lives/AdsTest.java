/*
 * Robolectric tests of the ad calls on SDKControl: rewarded video, full-screen video, full-screen
 * picture and native ads. They also cover loads that find no ad and calls made before any create.
 * Each test starts with the static ad fields cleared, logging on, a started AppActivity and initAf
 * done. Scripts sent to the engine are read back from the log under
 * Cocos2dxJavascriptJavaBridge.TAG, and analytics events from their control classes' log tags.
 * scripts() and logs() are shared with BridgeTest.
 */
package org.cocos2dx.lives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeImageView;
import com.bobble.tiantianaixiaoxiao.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppStartTest;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity activity;

    /** The scripts the engine was given, in order. */
    public static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Entries come back in the order they were logged, so the list keeps the order of the
        // engine calls.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** The messages logged under a tag, joined. */
    public static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Before
    public void startApp() {
        // The ad objects are static on SDKControl and would otherwise carry over from an earlier
        // test. Clearing them puts each test before any create.
        SDKControl.rewardAd = null;
        SDKControl.fullVideoAd = null;
        SDKControl.fullPicAd = null;
        SDKControl.nativeAd = null;
        // The tests read results from the log, so logging must be on before the app starts.
        GlobalConfig.openLog = true;
        activity = AppStartTest.start();
        // Done after start, so the "AppflyControlevent:" log can record show events.
        SDKControl.initAf();
    }

    @After
    public void logOff() {
        // openLog is static and would stay on for later test classes.
        GlobalConfig.openLog = false;
    }

    @Test
    public void rewardVideoRewardsClosesAndLoadsAgain() {
        SDKControl.createAd();
        // createAd alone is enough for an ad to be ready here.
        assertTrue(SDKControl.isAdLoaded());

        SDKControl.showAd();

        // Exactly two callbacks, show and then close, and no reward script of its own.
        assertEquals(List.of("cc.vv.PlatformSdk.nativeShowRewardCB()", "cc.vv.PlatformSdk.nativeCloseRewardCB()"), scripts());
        // times=1 marks the first show in this test.
        assertTrue(logs("AppflyControlevent:").contains("rewardAdShow{times=1}"));
        // An ad is ready again after the close, so a new load followed the show.
        assertTrue(SDKControl.isAdLoaded());
    }

    @Test
    public void rewardVideoShowWithNoAdReadyOnlyLoads() {
        String key = GlobalConfig.TOPON_REWARD_VIDEO_KEY;
        // The empty key makes every load fail, so no ad is ever ready.
        GlobalConfig.TOPON_REWARD_VIDEO_KEY = "";
        try {
            SDKControl.createAd();
            SDKControl.showAd();
        } finally {
            GlobalConfig.TOPON_REWARD_VIDEO_KEY = key;
        }
        assertEquals(List.of(), scripts());
        assertEquals("", logs("AppflyControlevent:"));
        // Because logs() ends each message with a newline, split leaves one more piece than there
        // are matches. Two failures give three pieces, and 3 - 1 = 2. With no script and no show
        // event logged, showAd only led to a second failed load.
        assertEquals(2, logs("RewardVideoAd").split("onRewardedVideoAdFailed").length - 1);
    }

    @Test
    public void fullVideoClosesAndLoadsAgain() {
        SDKControl.createFullVideoAd();
        SDKControl.loadFullVideoAd();
        SDKControl.showFullVideoAd();

        // A full-screen video reports only its close to the engine.
        assertEquals(List.of("cc.vv.PlatformSdk.nativeCloseFullAdCB()"), scripts());
        assertTrue(logs("AppflyControlevent:").contains("fullAdShow{times=1}"));
        // After the close a fresh ad is ready, so showing does not leave the slot empty.
        assertTrue(SDKControl.fullVideoAd.isAdReady());
    }

    @Test
    public void fullPictureShowsAndLoadsAgain() {
        SDKControl.createFullPicAd();
        SDKControl.loadFullPicAd();
        SDKControl.showFullPicAd();

        // The log line carries the ad's format, which for this ad type is "Interstitial".
        assertTrue(logs("FullPicAd").contains("Interstitial"));
        assertTrue(SDKControl.fullPicAd.isAdReady());
    }

    @Test
    public void nativeAdRendersAtTheBottomAndCloses() {
        SDKControl.createNativeAd();
        SDKControl.loadNativeAd();
        SDKControl.showNativeAd();

        ATNativeAdView adView = SDKControl.nativeAd.anyThinkNativeAdView;
        // The native ad view sits directly in the content frame.
        assertEquals(activity.findViewById(android.R.id.content), adView.getParent());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) adView.getLayoutParams()).gravity);
        // The title and description are built from the native placement key, so the expected text
        // changes with GlobalConfig.TOPON_NATIVE_KEY.
        assertEquals("Ad " + GlobalConfig.TOPON_NATIVE_KEY, ((TextView) adView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("A native ad for placement " + GlobalConfig.TOPON_NATIVE_KEY, ((TextView) adView.findViewById(R.id.native_ad_desc)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.native_ad_install_btn)).getText().toString());
        // The ad material's source text is empty, and the test expects that row to be GONE.
        assertEquals(View.GONE, adView.findViewById(R.id.native_ad_from).getVisibility());
        ViewGroup image = adView.findViewById(R.id.native_ad_content_image_area);
        // The image area gets an ATNativeImageView as its first child.
        assertTrue(image.getChildAt(0) instanceof ATNativeImageView);

        SDKControl.closeNativeAd();
        // Closing detaches the view but keeps it on SDKControl.nativeAd.
        assertNull(adView.getParent());
        SDKControl.showNativeAd();
        // Showing again reattaches the same view object without a new load.
        assertEquals(activity.findViewById(android.R.id.content), adView.getParent());
    }

    @Test
    public void nativeAdShowWithNoAdLoadsAndIsAttachedOnce() {
        SDKControl.createNativeAd();
        // Three show calls without any load in between.
        SDKControl.showNativeAd();
        SDKControl.showNativeAd();
        SDKControl.showNativeAd();

        ViewGroup content = activity.findViewById(android.R.id.content);
        int attached = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ATNativeAdView) {
                attached++;
            }
        }
        // The view is expected to be attached only once, however often show is called.
        assertEquals(1, attached);
        // The log is expected to report that no native ad was available.
        assertTrue(logs("NativeAd").contains("nativeAd null"));
    }

    @Test
    public void callsBeforeCreateDoNothing() {
        // All the static ad fields are null here, and every call is expected to return without
        // error.
        SDKControl.loadAd();
        SDKControl.showAd();
        SDKControl.loadFullVideoAd();
        SDKControl.showFullVideoAd();
        SDKControl.loadFullPicAd();
        SDKControl.showFullPicAd();
        SDKControl.loadNativeAd();
        SDKControl.showNativeAd();
        SDKControl.closeNativeAd();

        assertFalse(SDKControl.isAdLoaded());
        // Nothing reached the engine.
        assertEquals(List.of(), scripts());
    }
}
