/*
 * Wraps the AppsFlyer SDK behind two static entry points. init registers a conversion listener
 * that only logs attribution data, starts the SDK and raises a shared flag. sendEvent turns a JSON
 * object string into an event value map and reports it under the given event name. The static
 * fields isInitFinsh and sApplication are the shared state, so sendEvent does nothing and returns
 * false until init has completed once.
 */
package org.cocos2dx.lives.af;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lives.GlobalConfig;
import org.json.JSONObject;

public class AppflyControl {
    public static String TAG = "AppflyControl";

    /**
     * Set only after both SDK calls in init have returned, and never reset, so any later init call
     * is a no-op.
     */
    public static Boolean isInitFinsh = false;
    /**
     * Stored by init and reused by sendEvent as the context for trackEvent.
     */
    public static Application sApplication;

    public static void init( Application p_Application ){
        if(!isInitFinsh) {
            sApplication = p_Application;

            // Each callback only writes key/value pairs or the error message to the log; no
            // attribution data is kept.
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                    for (String attrName : conversionData.keySet())
                        GlobalConfig.Logd(TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                    GlobalConfig.Logd(TAG, "error getting conversion data: " + errorMessage);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {
                    for (String attrName : attributionData.keySet()) {
                        GlobalConfig.Logd(TAG, "attribute: " + attrName + " = " + attributionData.get(attrName));
                    }
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                    GlobalConfig.Logd(TAG, "error onAttributionFailure : " + errorMessage);
                }
            };


            // The SDK is initialised with the key before startTracking, and both calls get the
            // same Application.
            AppsFlyerLib.getInstance().init(GlobalConfig.AF_KEY, conversionListener, p_Application);
            AppsFlyerLib.getInstance().startTracking(p_Application);

            // Set after the SDK calls, so if either throws the flag stays false and a later init
            // tries again.
            isInitFinsh = true;
            GlobalConfig.Logd(TAG, "af init finsh");
        }
    }

    /**
     * Returns false when init has not run or when parsing or tracking throws, and true otherwise.
     * A null params still sends the event, with an empty map.
     */
    public static boolean sendEvent( String paramFunc , String params){
        if(isInitFinsh){
            try {
                GlobalConfig.Logd(TAG, "" + paramFunc + "打点" + params );

                Map<String, Object> t_eventValue = new HashMap<String, Object>();
                if(params != null) {
                    // Every value is read with getString, so numbers become text; for example,
                    // "{times:1}" (the lenient parser accepts the unquoted key) gives the map
                    // {times="1"}.
                    JSONObject jsonObj = new JSONObject(params);
                    Iterator<String> nameItr = jsonObj.keys();
                    String name;
                    while (nameItr.hasNext()) {
                        name = nameItr.next();
                        t_eventValue.put(name, jsonObj.getString(name));
                    }
                }


                AppsFlyerLib.getInstance().trackEvent(sApplication, paramFunc, t_eventValue);
                GlobalConfig.Logd( TAG + "event:", paramFunc +t_eventValue);
            } catch (Exception e) {
                return false;
            }

            return true;

        }
        else
        {
            return false;
        }
    }
}
