/*
 * Reacts to a boolean passed to a Kotlin one-argument callback. True launches a content reload on
 * the dashboard view model, and false switches the fragment's loading state off. Both paths return
 * Unit.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;
import hu.jalbenex.core.ui.dashboard.ReloadContentBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLoadingHandler implements Function1 {
    public final DashboardFragment fragment;

    public ContentLoadingHandler(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1){
        // The argument must be a non-null Boolean: another type fails the cast, and null fails on
        // unboxing.
        boolean loading = ((Boolean)p1).booleanValue();
        DashboardFragment dashboardFragment = this.fragment;

        if (loading) {
            DashboardViewModel v = (DashboardViewModel)dashboardFragment.getViewModel();

            // The reload block is given the same view model it is launched on.
            v.launch(new ReloadContentBlock(v, null));
        } else {
            dashboardFragment.setLoadingState(false, false);
        }

        return Unit.INSTANCE;
    }

}
