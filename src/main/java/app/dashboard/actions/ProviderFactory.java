/*
 * A zero-argument factory that builds a new ProgressTimerController on every call.
 */
package app.dashboard.actions;

import dashboard.delegates.ProgressTimerController;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ProgressTimerController();
    }
}
