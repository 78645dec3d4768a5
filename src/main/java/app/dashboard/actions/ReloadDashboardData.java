/*
 * Reloads dashboard data by starting a DashboardReloadBlock through the view model's launch
 * method. The block is built with the view model and a null second argument.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadDashboardData implements Function0 {
    public final DashboardFragment this$0;

    public ReloadDashboardData(DashboardFragment dashboardFragment) {
        this.this$0 = dashboardFragment;
    }

    @Override
    public final Object invoke() {
        // The cast assumes the fragment's view model is a DashboardViewModel.
        DashboardViewModel dashboardViewModel = (DashboardViewModel) this.this$0.getViewModel();
        dashboardViewModel.launch(new DashboardReloadBlock(dashboardViewModel, null));
        return Unit.INSTANCE;
    }
}
