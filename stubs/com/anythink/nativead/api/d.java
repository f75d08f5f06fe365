// Stand-in for the TopOn ad SDK's native ad event listener (the SDK is not served).
package com.anythink.nativead.api;

import com.anythink.core.b.a_2;

public interface d {
    /** Impression. */
    void a(ATNativeAdView view, a_2 info);

    /** Click. */
    void b(ATNativeAdView view, a_2 info);

    /** Video start. */
    void a(ATNativeAdView view);

    /** Video progress. */
    void a(ATNativeAdView view, int progress);

    /** Video end. */
    void b(ATNativeAdView view);
}
