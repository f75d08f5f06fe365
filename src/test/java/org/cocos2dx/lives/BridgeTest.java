/*
 * Robolectric tests of the other SDKControl calls the game makes. They cover events to
 * AppflyControl and UmengControl, WxSDKManager registration and login, the clipboard, scripts to
 * the engine, toasts, opening links, fixed answers and the GlobalConfig log switch. Each test
 * turns logging on, marks AppflyControl as not initialised and starts AppActivity. Results are
 * read from the log, the engine scripts, the latest toast and the clipboard.
 */
package org.cocos2dx.lives;

import static org.cocos2dx.lives.AdsTest.logs;
import static org.cocos2dx.lives.AdsTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppStartTest;
import org.cocos2dx.javascript.wx.WxSDKManager;
import org.cocos2dx.lives.af.AppflyControl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private AppActivity activity;

    @Before
    public void startApp() {
        GlobalConfig.openLog = true;
        // isInitFinsh is static, so it is reset for every test to start uninitialised.
        AppflyControl.isInitFinsh = false;
        activity = AppStartTest.start();
    }

    @After
    public void logOff() {
        GlobalConfig.openLog = false;
    }

    @Test
    public void appsFlyerEventsNeedInitAndJson() {
        // Before initAf, sendEventAf is expected to return false.
        assertFalse(SDKControl.sendEventAf("level", "{\"lv\":3}"));

        Application app = SDKControl.sApplication;
        // With no Application set, initAf should leave the flag false. The Application is put back
        // right away so the next initAf can succeed.
        SDKControl.sApplication = null;
        SDKControl.initAf();
        SDKControl.sApplication = app;
        assertFalse(AppflyControl.isInitFinsh);

        SDKControl.initAf();
        assertTrue(SDKControl.sendEventAf("level", "{\"lv\":3}"));
        // The JSON payload is logged as a map after the event name, so {"lv":3} shows up as
        // level{lv=3}.
        assertTrue(logs("AppflyControlevent:").contains("level{lv=3}"));
        // A payload that is not JSON makes the call return false even after init.
        assertFalse(SDKControl.sendEventAf("level", "not json"));
    }

    @Test
    public void umengGetsWellFormedEventsOnly() {
        SDKControl.sendEvent("level", "{\"lv\":3}");
        // Malformed JSON is dropped, so only the first event reaches the log.
        SDKControl.sendEvent("broken", "{\"lv\":");

        assertEquals("level{lv=3}\n", logs("UmengControlevent:"));
    }

    @Test
    public void weChatRegistersAnswersAndSendsTheLogin() {
        assertFalse(WxSDKManager.getInstance().checkWxSupport());
        // Counting the entries first makes the later check about new entries only.
        int registered = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").size();
        activity.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // idle() runs the pending main-looper work, which delivers the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        // More entries under the tag after the broadcast show that a receiver answered it.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").size() > registered);

        WxSDKManager.getInstance().wxLogin("42");
        // The id "42" is logged as "wechat_sdk_42".
        assertEquals("wechat_sdk_42\n", logs("wxLogin:"));
        assertTrue(logs("MicroMsg.SDK.WXApiImplV10").contains("sendReq"));
    }

    @Test
    public void clipboardCopiesAndReadsBack() {
        SDKControl.getSysClipboardText();
        // Nothing is on the clipboard yet, and no script is expected.
        assertEquals(List.of(), scripts());

        SDKControl.copyToClipboard("100% win");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100% win", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        SDKControl.getSysClipboardText();
        // The copied text travels unchanged inside the JSON given to window.SDKHelper.callJs, "%"
        // included.
        assertEquals(List.of("window.SDKHelper.callJs({\"action\":\"get_clip_text\",\"event\":\"succeed\",\"copy\":\"100% win\"})"), scripts());
    }

    @Test
    public void smallCalls() {
        SDKControl.callScript("{\"action\":\"ping\"}");
        // callScript wraps its argument in window.SDKHelper.callJs(...).
        assertEquals(List.of("window.SDKHelper.callJs({\"action\":\"ping\"})"), scripts());

        SDKControl.showTip("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        SDKControl.openURL("https://127.0.0.1/page");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://127.0.0.1/page"), intent.getData());
        // With checkActivities on, Robolectric makes startActivity throw when no activity resolves
        // the intent. The test expects openURL to return normally in that case and start nothing.
        shadowOf(SDKControl.sApplication).checkActivities(true);
        SDKControl.openURL("nohandler://x");
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals("1.1.0", SDKControl.getVersionName());
    }

    @Test
    public void fixedAnswersAndNoOpCalls() {
        // These getters are expected to return the same fixed strings each time.
        assertEquals("umeng", SDKControl.getChannel());
        assertEquals("deviceId", SDKControl.getDeviceId());
        assertEquals("", SDKControl.getABTestConfig());
        assertEquals("ssid", SDKControl.getSsid());
        assertEquals("TTDid", SDKControl.getTTDid());

        SDKControl.checkRealNameAuth();
        SDKControl.checkUpdate();
        SDKControl.realNameAuth();
        SDKControl.share("text");
        SDKControl.sdkInit();
        SDKControl.enableSendForeBackEvent();
        // None of these calls sends anything to the engine.
        assertEquals(List.of(), scripts());
    }

    @Test
    public void logSwitchGatesTheLogHelpers() {
        GlobalConfig.openLog = false;
        GlobalConfig.Logd("gate", "d");
        GlobalConfig.Loge("gate", "e");
        GlobalConfig.Logi("gate", "i");
        // With the switch off, none of the three helpers logs.
        assertEquals("", logs("gate"));

        GlobalConfig.openLog = true;
        GlobalConfig.Logd("gate", "d");
        GlobalConfig.Loge("gate", "e");
        GlobalConfig.Logi("gate", "i");
        // With the switch on, each helper logs under the given tag, in call order.
        assertEquals("d\ne\ni\n", logs("gate"));
    }
}
