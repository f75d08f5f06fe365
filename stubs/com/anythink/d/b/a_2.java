// Stand-in for the TopOn ad SDK's splash ad (the SDK is not served): on the next main-loop pass it
// fills the container with a plain blue ad and dismisses it 5 s later, or reports no ad for an
// empty placement id.
package com.anythink.d.b;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.b.l;

public class a_2 {
    private static final long SHOW_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public a_2(Activity activity, ViewGroup container, String placementId, b_2 listener) {
        handler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onNoAdError(new l("4001", "no placement id"));
                return;
            }
            View ad = new View(activity);
            ad.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            com.anythink.core.b.a_2 info = new com.anythink.core.b.a_2(placementId, "Splash");
            listener.onAdLoaded();
            listener.onAdShow(info);
            handler.postDelayed(() -> listener.onAdDismiss(info), SHOW_MILLIS);
        });
    }

    /** Destroy. */
    public void a() {
        handler.removeCallbacksAndMessages(null);
    }
}
