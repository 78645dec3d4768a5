/*
 * Context listener that Hilt_RootedActivity's constructor registers; on the first
 * context-available call it marks the activity injected and passes it to the component's
 * RootedActivity injector.
 */
package hu.jalbenex.core.controller.rootdetection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RootedActivity$1 implements OnContextAvailableListener {
    public final Hilt_RootedActivity hiltActivity;

    public Hilt_RootedActivity$1(Hilt_RootedActivity hiltActivity) {
        this.hiltActivity = hiltActivity;
    }

    // Injects the activity's members once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_RootedActivity hiltActivity = this.hiltActivity;
        // Later calls find the flag already set and do nothing.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((RootedActivity_GeneratedInjector) hiltActivity.generatedComponent()).inject((RootedActivity) hiltActivity);
        }
    }
}
