/*
 * Lays a native ad out in the native_ad_item layout and records which child views should take
 * clicks. createView inflates that layout once per renderer and detaches it from any earlier
 * parent so it can be returned again. renderAdView resets every field and then fills them. When
 * isNativeExpress() is true it shows only the ad's media view; otherwise it fills the icon, choice
 * logo, main image or video, title, description, call-to-action and source text. mClickView is
 * rebuilt on each renderAdView, and getClickView hands it to HQNativeAd after rendering.
 */
package org.cocos2dx.lives.topon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.b_2;
import com.anythink.nativead.b.a.a_2;
import com.bobble.tiantianaixiaoxiao.R;

import java.util.ArrayList;
import java.util.List;

public class HQNativeAdRender implements b_2<a_2>
{
    /**
     * Context used to create the ATNativeImageView instances for the icon and the main image; this
     * is the constructor's context, not the one passed to createView.
     */
    Context mContext;
    View mDevelopView;

    int mNetworkType;

    /**
     * getClickView returns this same list object, so callers see later clears and additions.
     */
    List<View> mClickView = new ArrayList< View >() ;

    public HQNativeAdRender(Context p_context  ) {
        mContext = p_context;
    }

    @Override
    public View createView(Context context, int networkType) {
        // Inflated only once, so every ad shown through this renderer uses the same view.
        if(mDevelopView == null) {
            mDevelopView  = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType;

        // A view can have only one parent; detaching it lets the caller add the same view to a new
        // container without an exception.
        if(mDevelopView != null && mDevelopView.getParent() != null){
            ((ViewGroup)mDevelopView.getParent()).removeView(mDevelopView);
        }

        return mDevelopView;
    }

    public List<View> getClickView(){
        return  mClickView;
    }


    @Override
    public void renderAdView(View view, a_2 ad) {


        // Cleared first so that views from an earlier render do not stay in the click list.
        mClickView.clear();
        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView descView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_install_btn);
        TextView fromView = view.findViewById(R.id.native_ad_from);
        FrameLayout mainImageView = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconLayout = view.findViewById(R.id.native_ad_image);
        ATNativeImageView mAdLogoView = view.findViewById(R.id.native_ad_logo);

        // Text, images and child views are reset because the same view is reused between ads.
        titleView.setText("");
        descView.setText("");
        ctaView.setText("");
        fromView.setText("");

        mainImageView.removeAllViews();
        iconLayout.removeAllViews();
        mAdLogoView.setImageDrawable(null);

        // getWidth can return 0 if the area has not been laid out yet.
        View videoView = ad.getAdMediaView(mainImageView, mainImageView.getWidth());

        // 如果是模版广告则隐藏title,desc,ctaButton,iconLayout和adChoiceIcon
        if(ad.isNativeExpress()){
            titleView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            mAdLogoView.setVisibility(View.GONE);
            iconLayout.setVisibility(View.GONE);
            // The media view is detached from any earlier parent for the same single-parent reason
            // as in createView.
            if(videoView != null) {
                if(videoView.getParent()!=null){
                    ((ViewGroup)videoView.getParent()).removeView(videoView);
                }
                mainImageView.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
            return;
        }

        titleView.setVisibility(View.VISIBLE);
        descView.setVisibility(View.VISIBLE);
        ctaView.setVisibility(View.VISIBLE);
        mAdLogoView.setVisibility(View.VISIBLE);
        iconLayout.setVisibility(View.VISIBLE);

        //icon
        View iconView = ad.getAdIconView();
        // Created on every call, but added to the layout only when the ad gives no icon view.
        ATNativeImageView iconimageView = new ATNativeImageView(mContext);
        // Only the fallback image is added to the click list; an icon view supplied by the ad is
        // added without being listed.
        if (iconView == null) {
            iconLayout.addView(iconimageView);
            iconimageView.setImage(ad.getIconImageUrl());
            mClickView.add(iconimageView);
        } else {
            iconLayout.addView(iconView);
        }

        //Logo
        if(!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
            mAdLogoView.setImage(ad.getAdChoiceIconUrl());
        }

        // main image or video
        if(videoView != null) {
            // add video view
            if(videoView.getParent()!=null){
                ((ViewGroup)videoView.getParent()).removeView(videoView);
            }
            mainImageView.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        else {
            // add main image view
            ATNativeImageView mainImage = new ATNativeImageView(mContext);
            mainImage.setImage(ad.getMainImageUrl());
            FrameLayout.LayoutParams mainImageViewLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mainImage.setLayoutParams(mainImageViewLP);
            mainImageView.addView(mainImage, mainImageViewLP);
            mClickView.add(mainImage);
        }

        titleView.setText(ad.getTitle());
        descView.setText(ad.getDescriptionText());
        ctaView.setText(ad.getCallToActionText());

        // A null or empty source hides fromView.
        if(!TextUtils.isEmpty(ad.getAdFrom())){
            fromView.setText(ad.getAdFrom() != null?ad.getAdFrom():"");
            fromView.setVisibility(View.VISIBLE);
        }else{
            fromView.setVisibility(View.GONE);
        }

        // Title, description and call-to-action are always listed here, so the list holds three to
        // five views: the fallback icon and the main image are added only when they are used.
        mClickView.add(titleView);
        mClickView.add(descView);
        mClickView.add(ctaView);

    }
}
