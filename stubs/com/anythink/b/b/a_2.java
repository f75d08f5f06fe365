// Stand-in for the TopOn ad SDK's interstitial (the SDK is not served): a load fills at once for a
// non-empty placement id; showing a ready ad plays it through to its close.
package com.anythink.b.b;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.b.l;

public class a_2 {
    private final String placementId;
    private b_2 listener;
    private boolean ready;

    public a_2(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Load. */
    public void a() {
        if (placementId == null || placementId.isEmpty()) {
            listener.a(new l("4001", "no placement id"));
            return;
        }
        ready = true;
        listener.a();
    }

    /** Whether an ad is ready. */
    public boolean b() {
        return ready;
    }

    /** Show: shown, video start, video end, closed. */
    public void a(Activity activity) {
        if (!ready) {
            listener.b(new l("4002", "no ad ready"));
            return;
        }
        ready = false;
        com.anythink.core.b.a_2 info = new com.anythink.core.b.a_2(placementId, "Interstitial");
        listener.e(info);
        listener.a(info);
        listener.b(info);
        listener.c(info);
    }
}
