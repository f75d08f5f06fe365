/*
 * Prints the view tree of the started app at three points: right after start, after 5 s of
 * main-looper time, and after SDKControl.hideSplash(). Log output goes to the console. It asserts
 * nothing, so it fails only if start-up or one of these calls throws.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lives.GlobalConfig;
import org.cocos2dx.lives.SDKControl;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Not a test: starts the app under Robolectric with the log on the console, as the README says
 * (mvn -B test -Dtest=StartApp). The Application and AppActivity come from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void logToConsole() {
        // ShadowLog.stream makes Robolectric echo android.util.Log calls to standard output.
        // openLog turns on the GlobalConfig log helpers, which stay silent when it is off.
        ShadowLog.stream = System.out;
        GlobalConfig.openLog = true;
    }

    @Test
    public void start() {
        AppActivity activity = AppStartTest.start();
        print("started", activity.findViewById(android.R.id.content), "");
        // Long enough for a splash dismiss set 5 s ahead to run, so the second print shows the
        // screen after the splash ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        print("splash ad over", activity.findViewById(android.R.id.content), "");
        SDKControl.hideSplash();
        print("after SDKControl.hideSplash()", activity.findViewById(android.R.id.content), "");
    }

    /**
     * Walks the tree depth first, one line per view, with two more spaces of indent per level.
     * Only the top call prints a header, because children get a null title. Any view that is not
     * VISIBLE is marked gone, INVISIBLE ones included.
     */
    private static void print(String title, View view, String indent) {
        if (title != null) {
            System.out.println("---- screen, " + title + ":");
        }
        System.out.println(indent + view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? "" : " (gone)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(null, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
