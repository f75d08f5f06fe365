// Stand-in for the TopOn ad SDK's splash listener (the SDK is not served).
package com.anythink.d.b;

import com.anythink.core.b.a_2;
import com.anythink.core.b.l;

public interface b_2 {
    void onAdLoaded();

    void onNoAdError(l error);

    void onAdShow(a_2 info);

    void onAdClick(a_2 info);

    void onAdDismiss(a_2 info);
}
