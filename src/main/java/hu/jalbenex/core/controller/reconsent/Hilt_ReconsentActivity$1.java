package hu.jalbenex.core.controller.reconsent;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReconsentActivity$1 implements OnContextAvailableListener {
    public final Hilt_ReconsentActivity hiltActivity;

    public Hilt_ReconsentActivity$1(Hilt_ReconsentActivity hiltActivity) {
        this.hiltActivity = hiltActivity;
    }

    // Runs the injection step once, when the activity's context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ReconsentActivity hiltActivity = this.hiltActivity;
        // The flag is set before the lookup, so injection is attempted at most once, even if it
        // throws.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // This cast throws ClassCastException unless the component implements
            // ReconsentActivity_GeneratedInjector.
            ReconsentActivity_GeneratedInjector injector = (ReconsentActivity_GeneratedInjector) hiltActivity.generatedComponent();
            ReconsentActivity reconsentActivity = (ReconsentActivity) hiltActivity;
            // The injector declares no members to inject into ReconsentActivity.
            injector.getClass();
        }
    }
}
