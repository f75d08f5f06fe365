// Stand-in for the TopOn ad SDK's native ad renderer (the SDK is not served).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    View createView(Context context, int networkType);

    void renderAdView(View view, T ad);
}
