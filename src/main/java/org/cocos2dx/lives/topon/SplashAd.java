/*
 * Shows a full-screen splash ad above the Cocos activity. initSplashAd inflates an overlay, sizes
 * its ad container to the display and builds an a_2 that receives this object as its b_2. Of the
 * b_2 callbacks, onNoAdError and onAdDismiss both end in closeSplashAd, while the rest only log.
 * Only the dismiss path passes a map of revenue details taken from the callback's data object.
 */
package org.cocos2dx.lives.topon;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.core.b.l;
import com.anythink.d.b.a_2;
import com.anythink.d.b.b_2;
import com.bobble.tiantianaixiaoxiao.R;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lives.GlobalConfig;

/**
 * 开屏广告
 *
 * */
public class SplashAd implements b_2 {

    public String TAG = "SplashAd";
    private final AppActivity activity;

    public SplashAd(AppActivity activity){
        this.activity = activity;
    }

    private a_2 splashAd;

    private View splashView;

    final String TopOnPlacementId = GlobalConfig.TOPON_SPLASH_KEY;

    /**
     * Must run before either closing callback, because splashView and splashAd are assigned only
     * here. Calling it again adds a second overlay.
     */
    public void initSplashAd() {
        GlobalConfig.Logd(TAG, "app activity initSplashAd");
        //初始化容器
        splashView = View.inflate(activity, R.layout.splash_ad_show, null);
        activity.addContentView(splashView, new WindowManager.LayoutParams(1024, 1024));
        //容器
        FrameLayout splashContainer = splashView.findViewById(R.id.splash_ad_container);
        ViewGroup.LayoutParams params = splashContainer.getLayoutParams();
        // Edits the container's existing params object in place, so the next layout pass sizes it
        // to the full display in pixels.
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        params.height = activity.getResources().getDisplayMetrics().heightPixels;

        // The a_2 gets the resized container, the placement id from GlobalConfig, and this object
        // as its b_2.
        splashAd = new a_2(activity, splashContainer, TopOnPlacementId, this);
    }

    private boolean canReport = false;

    /**
     * The steps run in this order: hide the overlay, call a() on the a_2, set canReport, then post
     * to the GL thread. extra is null on the error path.
     */
    private void closeSplashAd(boolean isSuccess, Map<String, Object> extra) {
        splashView.setVisibility(View.GONE);
        splashAd.a();
        setSplashResult(isSuccess, extra);
        onSplashClosed();
    }

    @Override
    public void onNoAdError(l adError) {
        GlobalConfig.Logd(TAG, "error ====================================== " + adError);
        closeSplashAd(false, null);
    }

    /**
     * Gives plain decimal text instead of Double.toString's exponent form, with no grouping
     * separators. For example, 0.00012 becomes "0.00012" rather than "1.2E-4".
     */
    private static String formatDouble(double d) {
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        nf.setMaximumFractionDigits(20);
        nf.setGroupingUsed(false);
        return nf.format(d);
    }

    /**
     * Copies the callback object's getters into fixed string keys. e() is written twice, under
     * publisher_revenue and af_revenue, and three name/type keys are always empty strings.
     */
    private static Map<String, Object> buildRevenueExtra(com.anythink.core.b.a_2 callbackInfo) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("adunit_id", callbackInfo.g());
        extra.put("adunit_name", "");
        extra.put("adunit_format", callbackInfo.h());
        extra.put("currency", callbackInfo.f());
        extra.put("publisher_revenue", formatDouble(callbackInfo.e()));
        extra.put("af_revenue", formatDouble(callbackInfo.e()));

        extra.put("network_name", callbackInfo.a());
        extra.put("network_placement_id", callbackInfo.j());
        extra.put("adgroup_name", "");
        extra.put("adgroup_type", "");
        extra.put("adgroup_priority", callbackInfo.c());
        extra.put("precision", callbackInfo.i());
        extra.put("adgroup_id", callbackInfo.b());
        extra.put("id", callbackInfo.d());
        extra.put("segment_id", callbackInfo.k());
        return extra;
    }

    @Override
    public void onAdShow(com.anythink.core.b.a_2 entity) {
        GlobalConfig.Logd(TAG, "onAdShow:\n" + entity.toString());
    }

    @Override
    public void onAdDismiss(com.anythink.core.b.a_2 entity) {
        GlobalConfig.Logd(TAG, "finish ====================================== ");
        closeSplashAd(true, buildRevenueExtra(entity));
    }

    @Override
    public void onAdClick(com.anythink.core.b.a_2 entity) {
        Log.i(TAG, "onAdClick:\n" + entity.toString());
    }

    public void onAdTick(long l) {
        GlobalConfig.Logd(TAG, "onAdTick---------：" + l);
    }

    public void setSplashResult(boolean isSuccess, Map<String, Object> extra) {
        canReport = true;
    }

    public void onSplashClosed() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onAdLoaded() {
        GlobalConfig.Logd(TAG, "onAdLoaded---------");
    }
}
