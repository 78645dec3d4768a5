/*
 * Immutable event carrying the view that became the new root. toString renders it as a JSON-like
 * string using the view's own toString.
 */
package app.telemetry;

import android.view.View;

public final class RootViewChangedEvent {
    public final View rootView;

    public RootViewChangedEvent(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final String toString() {
        return "RootViewChangedEvent{\"rootView\":\"" + this.rootView + "\"}";
    }
}
