/*
 * Picks the dashboard's next step. If the data source says subscription onboarding should be
 * shown, it navigates there within the fragment's scope. Otherwise it asks the fragment to show
 * its next step, passing null.
 */
package app.dashboard.actions;

import app.ui.common.CoroutineUtils;

import fragments.FragmentHelper;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshDashboardAction implements Function0 {
    public final DashboardFragment this$0;

    public RefreshDashboardAction(DashboardFragment dashboardFragment) {
        this.this$0 = dashboardFragment;
    }

    @Override
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.this$0;
        if (dashboardFragment.getDataSource().shouldShowSubscriptionOnboarding()) {
            CoroutineUtils.navigate(FragmentHelper.scopeOf(dashboardFragment), new ActionDashboardToSubscriptionOnboarding(null), null);
        } else {
            // Reached only when onboarding is not due, so exactly one of the two paths runs on
            // each call.
            dashboardFragment.showNextStep(null);
        }
        return Unit.INSTANCE;
    }
}
