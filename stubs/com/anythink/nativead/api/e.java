// Stand-in for the TopOn ad SDK's native load listener (the SDK is not served).
package com.anythink.nativead.api;

import com.anythink.core.b.l;

public interface e {
    /** Loaded. */
    void a();

    /** Load failed. */
    void a(l error);
}
