/*
 * Builds one native ad and shows it in a padded box at the bottom of the activity. The constructor
 * calls initView, which creates the ad loader with a pixel size map based on screen width and also
 * creates the ATNativeAdView container, and then calls loadAd. showAd takes the loaded ad from
 * b(), attaches event and close listeners, and on the UI thread renders the ad into the container
 * with an HQNativeAdRender. It then adds the container through addNativeView. The close listener
 * calls closeAd, which detaches the container, calls a() on the held ad and requests the next one;
 * the same container is reused for every show.
 */
package org.cocos2dx.lives.topon;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.b.l;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.a_2;
import com.anythink.nativead.api.c;
import com.anythink.nativead.api.d;
import com.anythink.nativead.api.e;
import com.anythink.nativead.api.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lives.GlobalConfig;

public class HQNativeAd {
    public String TAG = "NativeAd";
    public String adId = "";
    public final AppActivity sAppActivity ;

    public a_2 adNative;
    /**
     * Created once in initView; addNativeView attaches it only when it has no parent, and closeAd
     * detaches it.
     */
    public ATNativeAdView anyThinkNativeAdView;
    /**
     * The ad last taken in showAd; closeAd calls its a() on the UI thread.
     */
    private g atnativeAd;

    /**
     * Pixel values set in initView: _padding is 10dp, _contentWidth is the screen width minus two
     * paddings, and _contentHeight is 340dp minus two paddings. For example, at density 3 on a
     * 1080-pixel-wide screen the values are 30, 1020 and 960.
     */
    int _padding;
    int _contentWidth;
    int _contentHeight;


    public HQNativeAd(AppActivity p_activity  )  {
        sAppActivity = p_activity;
        adId = GlobalConfig.TOPON_NATIVE_KEY;

        Log.i(TAG, "create Native ad" );
        initView();
        loadAd();
    }

    /**
     * Depth-first, pre-order: each child is listed before its own descendants, and a view that is
     * not a ViewGroup yields an empty list.
     */
    private List<View> getAllChildViews(View view) {
        List<View> allChildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;

            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                allChildren.add(viewchild);
                allChildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allChildren;
    }

    /**
     * Logs the toString of every view under the activity's decor view, using getAllChildViews.
     */
    private void getAllViews(Activity p_activity){

        View view = p_activity.getWindow().getDecorView();
        List<View> allViews = getAllChildViews(view);
        for(View v:allViews)
        {
            GlobalConfig.Logd(TAG, "view Name:" + v.toString() );
        }
    }

    //添加Native
    public void addNativeView(){
        // The parent check keeps the container from being added twice, because a view that already
        // has a parent cannot be added again. The check runs on the calling thread, while the add
        // itself happens later on the UI thread.
        if(anyThinkNativeAdView != null  ) {
            if(anyThinkNativeAdView.getParent() == null) {

                sAppActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        anyThinkNativeAdView.setPadding(_padding, _padding, _padding, _padding);
                        // The box is the content size plus the padding on both sides, so it is
                        // screen width by 340dp; at density 3 it is 960+60 = 1020 pixels high.
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(_contentWidth + (_padding * 2), _contentHeight + (_padding * 2));
                        lp.gravity = Gravity.BOTTOM;


                        // bottomMargin starts at 0, so it becomes -(0.3 × content height − 2 ×
                        // padding); at density 3 this is -(288 − 60) = -228, which moves the box
                        // 228 pixels past the bottom edge before scaling.
                        lp.bottomMargin = (int)( lp.bottomMargin - (_contentHeight * 0.3f - _padding * 2 ));
                        GlobalConfig.Logd(TAG, "lp.bottomMargin : " + lp.bottomMargin );
                        sAppActivity.addContentView(anyThinkNativeAdView, lp);

                    }
                });
            }
        }
    }

    public void closeAd(){
        final HQNativeAd nativeAd = this;

        // Detaching runs on the UI thread, but loadAd below is called at once on the calling
        // thread, so the request can start before the old view is removed.
        sAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAd.atnativeAd != null) {
                    GlobalConfig.Logd(TAG, "older atnativeAd destory" );
                    nativeAd.atnativeAd.a();
                }
                if(anyThinkNativeAdView!= null && anyThinkNativeAdView.getParent() != null){
                    ((ViewGroup)anyThinkNativeAdView.getParent()).removeView(anyThinkNativeAdView);
                    GlobalConfig.Logd(TAG, "nativeAd close" );
                }
            }
        });


        loadAd();
    }


    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
     * 10dp at density 2.75 gives 27.5 + 0.5, which is 28.
     */
    public int dip2px( float dpValue){
        final float scale = sAppActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void initView(){

        adNative = new a_2(sAppActivity, adId, new e() {
            @Override
            public void a() {
                Log.i(TAG, "onNativeAdLoaded" );
            }

            @Override
            public void a(l error) {
                GlobalConfig.Logd(TAG, "onNativeAdLoadFail:" + error.e());
            }
        });

        _padding = dip2px(10);
        // The sizes are passed to the loader under key_width and key_height before any request,
        // because the constructor calls initView before loadAd.
        int contentWidth = sAppActivity.getResources().getDisplayMetrics().widthPixels - ((_padding *  2));
        int contentHeight  = dip2px(340) - _padding * 2;
        _contentWidth = contentWidth;
        _contentHeight = contentHeight;

        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", contentWidth);
        localMap.put("key_height", contentHeight);

        adNative.a(localMap);

        //创建广告渲染view
        if(anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(sAppActivity);
            GlobalConfig.Logd(TAG, "nativeAd render" );
         }
    }



    public void loadAd(){
        // The null check covers calls made before initView has created adNative.
        if(adNative != null) {
            Log.i(TAG, "create Native req" );
            adNative.a();
        }
    }

    public void showAd( final AppActivity p_Activity  ){
        if( adNative == null) return;

        GlobalConfig.Logd(TAG, "showNativeAd");
        final HQNativeAd nativeAd = this;

        // When b() returns null, the else branch logs, requests an ad and shows nothing this time.
        final g oneNativeAd = adNative.b();
        if (oneNativeAd != null) {
            // show ad
            GlobalConfig.Logd(TAG, "oneNative + " + oneNativeAd.toString());
            // Kept in the field so that closeAd can call a() on this ad later.
            atnativeAd = oneNativeAd;

            //设置广告展示过程中的状态信息接口
            atnativeAd.a(new d() {
                @Override
                public void a(ATNativeAdView view, com.anythink.core.b.a_2 entity) {
                    GlobalConfig.Logd(TAG, "native ad onAdImpressed:\n" +entity.toString());
                }

                @Override
                public void b(ATNativeAdView view, com.anythink.core.b.a_2 entity) {
                    GlobalConfig.Logd(TAG, "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void a(ATNativeAdView view) {
                    GlobalConfig.Logd(TAG, "native ad onAdVideoStart");
                }

                @Override
                public void a(ATNativeAdView view, int progress) {
                    GlobalConfig.Logd(TAG, "native ad onAdVideoProgress:" + progress);

                }


                @Override
                public void b(ATNativeAdView view) {
                    GlobalConfig.Logd(TAG, "native ad onAdVideoEnd");
                }
            });

            // Close listener: closeAd both removes the container and starts the next request.
            atnativeAd.a(new c() {
                @Override
                public void a(ATNativeAdView atNativeAdView, com.anythink.core.b.a_2 atAdInfo) {
                    GlobalConfig.Logd(TAG, "native ad onAdCloseButtonClick");
                    nativeAd.closeAd();
                }
            });

            sAppActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // A new renderer is made for each show. render.getClickView() is read after
                    // the first a(...) call and holds whatever renderAdView last put in that list,
                    // which is empty if renderAdView has not run.
                    HQNativeAdRender render = new HQNativeAdRender( nativeAd.sAppActivity);
                    atnativeAd.a(anyThinkNativeAdView, render);

                    anyThinkNativeAdView.setVisibility(View.VISIBLE);
                    // Scaling uses the view's centre as the default pivot and covers the whole
                    // container, padding included: 0.9 across and 0.6 down.
                    anyThinkNativeAdView.setScaleX(0.9F);
                    anyThinkNativeAdView.setScaleY(0.6F);


                    atnativeAd.a(anyThinkNativeAdView, render.getClickView(), null);


                    nativeAd.addNativeView();
                    GlobalConfig.Logd(TAG, "nativeAd render again" );
                }
            });
        } else {
            GlobalConfig.Logd(TAG, "nativeAd null");
            loadAd();
        }
    }
}
