/*
 * Pairs a MotionEvent with a view id and view name, which are set after construction and stay null
 * until then.
 */
package app.telemetry;

import android.view.MotionEvent;

public final class TouchEventData {

    public final MotionEvent motionEvent;
    public String viewId;
    public String viewName;

    public TouchEventData(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

}
