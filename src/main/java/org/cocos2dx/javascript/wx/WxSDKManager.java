/*
 * Wraps the WeChat open SDK in a lazily created singleton. init must run first: it creates the
 * shared IWXAPI for GlobalConfig.WX_APP_ID, registers the app, and registers it again whenever
 * WeChat broadcasts a refresh. checkWxSupport and wxLogin both use api, so calling either before
 * init throws NullPointerException. wxLogin sends an authorization request whose state string
 * carries the caller's data.
 */
package org.cocos2dx.javascript.wx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.lives.GlobalConfig;

public class WxSDKManager {

	private static WxSDKManager mInstance;
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static WxSDKManager getInstance() {
		if (mInstance == null)
			mInstance = new WxSDKManager();
		return mInstance;
	}

	/**
	 * Stays null until init assigns it.
	 */
	public IWXAPI api;

	public boolean checkWxSupport() {
		return api.isWXAppInstalled();
	}

	public void init(Activity activity) {
		api = WXAPIFactory.createWXAPI(activity, GlobalConfig.WX_APP_ID, true);
		api.registerApp(GlobalConfig.WX_APP_ID);

		// Re-register the app whenever WeChat asks for a refresh
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The receiver holds the same api field, so registration is repeated on the client
				// created by init.
				api.registerApp(GlobalConfig.WX_APP_ID);
			}
		};
		activity.registerReceiver(receiver, new IntentFilter(
				ConstantsAPI.ACTION_REFRESH_WXAPP));
	}

	public void wxLogin(String data) {
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// The caller's data is prefixed with a fixed tag, so data "42" gives the state
		// "wechat_sdk_42".
		req.state = "wechat_sdk_" + data;
		Log.i("wxLogin:", req.state);
		api.sendReq(req);
	}
}
