// Stand-in for the AppDynamics mobile agent (not served by Maven Central): the hooks its build step weaves into
// the app (lifecycle, touch, click, web view). They record nothing; the click hook only does the call it replaces.
package com.appdynamics.eumagent.runtime;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public final class InstrumentationCallbacks {
    private InstrumentationCallbacks() {
    }

    /** Activity lifecycle step (0 create, 1 start, 3 pause, 4 stop, 5 restart). */
    public static void j(Object activity, int step) {
    }

    /** Activity onResume. */
    public static void i(Object activity) {
    }

    /** Activity onDestroy. */
    public static void g(Object activity) {
    }

    /** Activity onConfigurationChanged. */
    public static void f(Object activity) {
    }

    /** Activity dispatchTouchEvent. */
    public static void a(MotionEvent event) {
    }

    /** Fragment lifecycle step (0 start, 1 stop, 2 pause, 3 resume). */
    public static void m(Object fragment, int step) {
    }

    /** WebViewClient onPageFinished. */
    public static void h(WebView view) {
    }

    /** Stands for view.setOnClickListener(listener). */
    public static void q(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
