// Stand-in for the TopOn ad SDK's entry point (the SDK is not served): nothing to set up here.
package com.anythink.core.b;

import android.content.Context;

public class j {

    /** Initialises the SDK with the app's id and key. */
    public static void a(Context context, String appId, String appKey) {
    }

    public static void b(Context context) {
    }
}
