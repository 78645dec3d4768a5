/*
 * Updates the main activity's progress dialog manager with false, when the activity and the
 * manager both exist. It then renders the dashboard view model's current state on the fragment and
 * returns Unit.
 */
package app.dashboard.actions;

import app.di.factory.ProgressDialogManager;

import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardResumeAction implements Function0 {
    public final DashboardFragment fragment;

    public DashboardResumeAction(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.fragment;
        MainActivity mainActivity = dashboardFragment.getMainActivity();

        // If either null check fails, only the progress update is skipped; the state is rendered
        // regardless.
        if (mainActivity != null) {
            ProgressDialogManager progressDialogManager = mainActivity.progressDialogManager;
            if (progressDialogManager != null) {
                progressDialogManager.update(false, null, false);
            }
        }

        DashboardViewModel viewModel = (DashboardViewModel)dashboardFragment.getViewModel();

        // dashboardState is read at call time, so the fragment renders whatever the view model
        // holds at that moment.
        dashboardFragment.renderState(viewModel.dashboardState);

        return Unit.INSTANCE;
    }

}
