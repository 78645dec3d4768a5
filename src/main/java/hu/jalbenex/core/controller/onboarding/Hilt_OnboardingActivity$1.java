/*
 * Listener that Hilt_OnboardingActivity's constructor attaches; the first time the activity's
 * context becomes available, it casts the activity's component to the onboarding injector
 * interface and injects the activity's members.
 */
package hu.jalbenex.core.controller.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OnboardingActivity$1 implements OnContextAvailableListener {
    public final Hilt_OnboardingActivity hiltActivity;

    public Hilt_OnboardingActivity$1(Hilt_OnboardingActivity hiltActivity) {
        this.hiltActivity = hiltActivity;
    }

    // Injects the activity's members once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_OnboardingActivity hiltActivity = this.hiltActivity;
        // The injected flag turns any later notification into a no-op.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((OnboardingActivity_GeneratedInjector) hiltActivity.generatedComponent()).inject((OnboardingActivity) hiltActivity);
        }
    }
}
