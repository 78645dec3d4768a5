/*
 * Handles a swipe-to-refresh gesture on the dashboard. It first reloads the customer when the
 * fragment reports that a full refresh is needed, then always loads the dashboard with both flags
 * true.
 */
package app.dashboard.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;

public final class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DashboardFragment fragment;

    public DashboardRefreshListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(){
        DashboardFragment dashboardFragment = this.fragment;

        // The customer reload is started before the dashboard load whenever both run.
        if (dashboardFragment.needsFullRefresh()) {
            ((DashboardViewModel)dashboardFragment.getViewModel()).reloadCustomer(true);
        }

        DashboardViewModel v1 = (DashboardViewModel)dashboardFragment.getViewModel();

        v1.loadDashboard(true, true);
    }

}
