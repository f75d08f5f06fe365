/*
 * Static bridge between the game's script layer and native Android services. It keeps the
 * Application and AppActivity handed to the singleton's initApplication and initActivity, and its
 * static methods use them for toasts, clipboard access, opening URLs, event reporting and TopOn ad
 * objects. Most methods dereference sActivity or sApplication, so both init calls must run first.
 * UI work is posted with runOnUiThread, and results go back to script through callScript on the GL
 * thread. Each ad type follows create, load, show; load and show do nothing until the matching
 * create has run.
 */
package org.cocos2dx.lives;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lives.af.AppflyControl;
import org.cocos2dx.lives.topon.FullPicAd;
import org.cocos2dx.lives.topon.FullVideoAd;
import org.cocos2dx.lives.topon.HQNativeAd;
import org.cocos2dx.lives.topon.RewardVideoAd;
import org.cocos2dx.lives.umeng.UmengControl;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKControl {

    public static void checkRealNameAuth(){

        // Posts an empty task to the UI thread; it still throws NullPointerException if
        // initActivity has not run.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void checkUpdate(){
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * Returns the instance built when the class loads; callers use it to reach initApplication and
     * initActivity.
     */
    public static SDKControl getInstance(){
        return sInstance;
    }

    public static String  getVersionName(){
        // Fallback returned if the package lookup fails.
        String verName = "1.0.0";
        try {
            // Reads versionName from this app's own package, so initApplication must have run.
            PackageManager manager = sApplication.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(sApplication.getPackageName(), 0);
            verName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("",e.getMessage());
        }

        return verName;
    }

    public static String  getChannel(){
        // Fixed value; the id getters below also return constants and read nothing from the
        // device.
        return "umeng";
    }

    public static String  getDeviceId(){
        return "deviceId";
    }


    public static String  getABTestConfig(){
        return "";
    }

    public static String  getSsid(){
        return "ssid";
    }

    public static String  getTTDid(){
        return "TTDid";
    }

    /**
     * Opens url in whichever activity handles ACTION_VIEW; any exception, such as no handler or a
     * null sActivity, is caught and ignored, so the caller gets no error.
     */
    public static void openURL(String url){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            sActivity.startActivity(intent);
        } catch (Exception e) {
        }
    }
    /**
     * Toasts must be shown from the UI thread, so the call is posted there.
     */
    public static void showTip(String tip){
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sActivity,tip,Toast.LENGTH_SHORT).show();
            }
        });
    }
    public static void realNameAuth(){

        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void share(String content){
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void initAf(){
        // Does nothing when initApplication has not run.
        if(sApplication != null) {
            AppflyControl.init(sApplication);
        }
    }

    public static void enableSendForeBackEvent(){

        // Only ever set to true; nothing in this class resets it.
        isSendForeBackEvent = true;
    }

    public static boolean sendEventAf(String type, String message){
        return AppflyControl.sendEvent(type,message);
    }

    public static void sendEventUmeng(String type, String message){
        UmengControl.sendEvent(type,message);
    }

    /**
     * Malformed JSON is printed and dropped, so "{\"a\":1}" reaches sendEventUmeng while "abc"
     * does not; sendEventAf is not called here.
     */
    public static void sendEvent(String type, String message){
        try {
            // Parsing only validates that the message is JSON
            JSONObject data = new JSONObject(message);
            sendEventUmeng(type, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sdkInit() {

    }

    /**
     * Script evaluation happens on the GL thread. script is inserted verbatim as the argument of
     * window.SDKHelper.callJs, so "{\"a\":1}" runs window.SDKHelper.callJs({"a":1}); it must be a
     * valid JavaScript expression. Nothing happens when no activity is set.
     */
    public static void callScript(final String script) {
        // Reads the static field once so that the null check and the later use see the same
        // reference.
        Cocos2dxActivity activity = sActivity;

        if (activity != null) {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG , "callScript:" + script);
                    Cocos2dxJavascriptJavaBridge.evalString("window.SDKHelper.callJs(" + script + ")");
                }
            });

        }
    }

    public static void copyToClipboard(String text){
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread; the fixed success toast appears after the clip is set.
                ClipboardManager clipboard = (ClipboardManager) sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("cpoy", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(sActivity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns nothing directly: the text of the first clipboard item goes back to script
     * asynchronously as {"action":"get_clip_text","event":"succeed","copy":text}. An empty
     * clipboard sends nothing.
     */
    public static void getSysClipboardText(){
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ClipboardManager myCM = (ClipboardManager) sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = myCM.getPrimaryClip();
                if(clipData!=null && clipData.getItemCount() > 0){
                    try {
                        // getText can be null for a non-text item; the resulting exception is
                        // caught below, so no result is sent.
                        String sysClipboardText = clipData.getItemAt(0).getText().toString();

                        JSONObject codeJson = new JSONObject();
                        codeJson.put("action","get_clip_text");
                        codeJson.put("event","succeed");
                        codeJson.put("copy",sysClipboardText);
                        SDKControl.callScript(codeJson.toString());

                        Log.d(TAG,"getSysClipboardText: " + sysClipboardText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Each ad holder is built once by its create method and then reused; null means it has not
     * been created yet.
     */
    public static RewardVideoAd rewardAd = null;

    public static FullVideoAd fullVideoAd = null;

    public static FullPicAd fullPicAd = null;

    public static HQNativeAd nativeAd = null;


    /**
     * The reward ad is built on the Application and the other ad types on the activity. rewardAd
     * is assigned before init runs, so if init throws, the field stays set and a later call does
     * not build it again.
     */
    public static void createAd() {
        try {
            if (rewardAd == null) {
                rewardAd = new RewardVideoAd(sApplication);
                // 初始化topOn
                rewardAd.RewardAd.init();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void createFullVideoAd() {
        if (fullVideoAd == null) {
            fullVideoAd = new FullVideoAd(sActivity);
        }
    }

    public static void createFullPicAd(){
        if (fullPicAd == null){
            fullPicAd = new FullPicAd(sActivity);
        }
    }

    public static void createNativeAd(){
        if (nativeAd == null){
            nativeAd = new HQNativeAd(sActivity);
        }
    }

    public static void loadAd() {
        if (rewardAd != null) {
            rewardAd.loadAd();
        }
    }

    public static void loadFullVideoAd() {
        if (fullVideoAd != null) {
            fullVideoAd.loadAd();
        }
    }

    public static void loadFullPicAd(){
        if (fullPicAd != null){
            fullPicAd.loadAd();
        }
    }


    public static void loadNativeAd(){
        if (nativeAd != null){
            nativeAd.loadAd();
        }
    }

    public static void showAd() {
        if (rewardAd != null) {
            // Only the reward and native ads receive the activity at show time; the other two kept
            // it from construction.
            rewardAd.showAd(sActivity);
        }
    }

    public static void showFullVideoAd() {
        if (fullVideoAd != null) {
            fullVideoAd.showAd();
        }
    }

    public static void showFullPicAd() {
        if (fullPicAd != null) {
            fullPicAd.showAd();
        }
    }

    public static void showNativeAd() {
        if (nativeAd != null) {
            nativeAd.showAd(sActivity);
        }
    }

    public static void closeNativeAd(){
        if (nativeAd!=null)nativeAd.closeAd();
    }

    /**
     * False when no reward ad has been created, otherwise whatever the ad's own isAdReady reports.
     */
    public static boolean isAdLoaded()
    {
        if (rewardAd!=null){
            return rewardAd.isAdReady();
        }
        return false;
    }

    private static SDKControl sInstance = new SDKControl();

    /**
     * Set only through initActivity; most static methods here need it non-null.
     */
    public static AppActivity sActivity;

    public static Application sApplication;

    public static String TAG = "MillionLives";

    private static boolean isSendForeBackEvent = false;

    /**
     * Instance methods, reached through getInstance(), that fill the static fields every other
     * method reads.
     */
    public void initApplication(Application application) {
        SDKControl.sApplication = application;
    }

    public void initActivity(AppActivity app) {
        SDKControl.sActivity = app;
    }

    public static void hideSplash() {
        // Hiding the splash changes views, so it is posted to the UI thread.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sActivity.hideSplashPng();
            }
        });
    }
}
