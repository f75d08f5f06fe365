// Stand-in for the TopOn ad SDK's loaded native ad (the SDK is not served): it renders itself
// through the given renderer and reports clicks on the views it is handed.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class g {
    private final com.anythink.core.b.a_2 info;
    private final com.anythink.nativead.b.a.a_2 material;
    private d eventListener;

    g(String placementId) {
        info = new com.anythink.core.b.a_2(placementId, "Native");
        material = new com.anythink.nativead.b.a.a_2(placementId);
    }

    public void a(d listener) {
        eventListener = listener;
    }

    /** The stand-in draws no close button, so this listener is never called. */
    public void a(c listener) {
    }

    /** Render into the ad view. */
    public void a(ATNativeAdView adView, b_2<com.anythink.nativead.b.a.a_2> render) {
        View view = render.createView(adView.getContext(), 0);
        adView.removeAllViews();
        adView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        render.renderAdView(view, material);
    }

    /** Prepare: wire the click views, then count the impression. */
    public void a(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams choiceLayout) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> eventListener.b(adView, info));
        }
        eventListener.a(adView, info);
    }

    /** Destroy: the stand-in holds nothing to release. */
    public void a() {
    }
}
