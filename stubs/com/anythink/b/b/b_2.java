// Stand-in for the TopOn ad SDK's interstitial listener (the SDK is not served).
package com.anythink.b.b;

import com.anythink.core.b.a_2;
import com.anythink.core.b.l;

public interface b_2 {
    /** Loaded. */
    void a();

    /** Load failed. */
    void a(l error);

    /** Video started. */
    void a(a_2 info);

    /** Video ended. */
    void b(a_2 info);

    /** Video failed. */
    void b(l error);

    /** Closed. */
    void c(a_2 info);

    /** Clicked. */
    void d(a_2 info);

    /** Shown. */
    void e(a_2 info);
}
