// Stand-in for the TopOn ad SDK's rewarded video listener (the SDK is not served).
package com.anythink.c.b;

import com.anythink.core.b.a_2;
import com.anythink.core.b.l;

public interface b_2 {
    /** Loaded. */
    void a();

    /** Load failed. */
    void a(l error);

    /** Play started. */
    void a(a_2 info);

    /** Play failed. */
    void a(l error, a_2 info);

    /** Play ended. */
    void b(a_2 info);

    /** Closed. */
    void c(a_2 info);

    /** Clicked. */
    void d(a_2 info);

    /** Reward earned. */
    void e(a_2 info);
}
