// Stand-in for the Cocos2d-x engine's script bridge (the engine is not served anywhere): there is
// no script engine, so each script is logged for a run to read what the game would have evaluated.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
