// Stand-in for the TopOn ad SDK's rewarded video (the SDK is not served): a load fills at once for
// a non-empty placement id; showing a ready ad plays it, rewards and closes.
package com.anythink.c.b;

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

    public void init() {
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

    /** Show: play start, play end, reward, closed. */
    public void a(Activity activity) {
        com.anythink.core.b.a_2 info = new com.anythink.core.b.a_2(placementId, "RewardedVideo");
        if (!ready) {
            listener.a(new l("4002", "no ad ready"), info);
            return;
        }
        ready = false;
        listener.a(info);
        listener.b(info);
        listener.e(info);
        listener.c(info);
    }
}
