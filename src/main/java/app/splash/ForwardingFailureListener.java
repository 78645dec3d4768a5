/*
 * Task listener that, on failure, sends a SplashActivity target on to its next screen, and, on
 * completion, completes the b member of a c0_2.a_2 target with null.
 */
package app.splash;

import com.google.firebase.messaging.c0_2;

import hu.jalbenex.core.controller.splash.SplashActivity;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.PendingTask;

public final class ForwardingFailureListener implements FailureListener, CompleteListener {

    public final Object target;

    public ForwardingFailureListener(final Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(PendingTask task) {
        ((c0_2.a_2) target).b.complete(null);
    }

    @Override
    public void onFailure(Exception e) {
        // Reads a static field of SplashActivity; the value is not used
        int marker = SplashActivity.classMarker;
        // The exception is ignored, and the target must be a SplashActivity, or this cast throws.
        SplashActivity splashActivity = (SplashActivity) target;
        splashActivity.openScreen(splashActivity.getNextScreen());
    }
}
