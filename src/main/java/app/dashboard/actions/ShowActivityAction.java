/*
 * A Runnable that shows the fragment's activity helper for the host activity, read when it runs.
 * getActivity is null if the fragment is detached by then.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

public final class ShowActivityAction implements Runnable {
    public final DashboardFragment this$0;

    public ShowActivityAction(DashboardFragment dashboardFragment) {
        this.this$0 = dashboardFragment;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.this$0;
        dashboardFragment.getActivityHelper().show(dashboardFragment.getActivity());
    }
}
