// Stand-in for the TopOn ad SDK's native close-button listener (the SDK is not served).
package com.anythink.nativead.api;

import com.anythink.core.b.a_2;

public interface c {
    void a(ATNativeAdView view, a_2 info);
}
