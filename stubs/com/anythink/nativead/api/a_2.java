// Stand-in for the TopOn ad SDK's native ad loader (the SDK is not served): a load fills one ad
// for a non-empty placement id, and each loaded ad is handed out once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.b.l;

import java.util.Map;

public class a_2 {
    private final String placementId;
    private final e listener;
    private g loaded;

    public a_2(Context context, String placementId, e listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Local extras, such as the wanted size. */
    public void a(Map<String, Object> extras) {
    }

    /** Load. */
    public void a() {
        if (placementId == null || placementId.isEmpty()) {
            listener.a(new l("4001", "no placement id"));
            return;
        }
        loaded = new g(placementId);
        listener.a();
    }

    /** The loaded ad, or null when none is waiting. */
    public g b() {
        g ad = loaded;
        loaded = null;
        return ad;
    }
}
