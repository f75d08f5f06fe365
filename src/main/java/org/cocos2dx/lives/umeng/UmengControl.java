/*
 * Sets up Umeng analytics and sends custom events whose attributes arrive as a JSON object string.
 * init must run first, since sendEvent passes the stored sApplication to MobclickAgent.
 */
package org.cocos2dx.lives.umeng;

import android.app.Application;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lives.GlobalConfig;
import org.json.JSONObject;

public class UmengControl {
    public static Application sApplication;
    public static String TAG = "UmengControl";

    public static void init(Application app){
        GlobalConfig.Logd(TAG, "init");
        sApplication = app;
        // The arguments are the app key from GlobalConfig, the channel "Umeng", the phone device
        // type and a null push secret.
        UMConfigure.init(app,  GlobalConfig.UMENG_KEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    public static void sendEvent(String id, String jsonValue) {
        try{
            GlobalConfig.Logd(TAG, id + "打点" + jsonValue);
            Map<String, Object> metaInfo = new HashMap<String, Object>();
            // A null jsonValue still sends the event, with an empty attribute map.
            if(jsonValue != null){
                JSONObject json = new JSONObject(jsonValue);
                Iterator<String> keys = json.keys();
                while(keys.hasNext()){
                    String key = keys.next();
                    // getString turns every value into text, so {"level":3} is stored as "3".
                    metaInfo.put(key, json.getString(key));
                }
            }
            MobclickAgent.onEventObject(sApplication, id, metaInfo);
            GlobalConfig.Logd(TAG +"event:", id + metaInfo);
        }catch (Exception ex){
            // Malformed JSON lands here before onEventObject runs, so that event is logged and
            // dropped.
            Log.d(TAG, "err", ex);
        }
    }
}
