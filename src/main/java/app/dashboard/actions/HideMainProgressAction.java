/*
 * Turns off the main activity's progress dialog with setShowing(false). Nothing happens when the
 * fragment has no main activity or the activity has no progress manager. Returns Unit as a
 * callback.
 */
package app.dashboard.actions;

import app.di.factory.ProgressDialogManager;

import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideMainProgressAction implements Function0 {
    public final DashboardFragment fragment;

    public HideMainProgressAction(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.fragment.getMainActivity();

        // Both null checks must pass before setShowing is reached.
        if (mainActivity != null) {
            ProgressDialogManager progress = mainActivity.progressDialogManager;

            if (progress != null) {
                progress.setShowing(false);
            }
        }

        return Unit.INSTANCE;
    }

}
