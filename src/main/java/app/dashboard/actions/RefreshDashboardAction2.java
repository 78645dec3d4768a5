/*
 * Wraps the dashboard fragment's refreshDashboard call as a Kotlin no-argument function that
 * returns Unit.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshDashboardAction2 implements Function0 {
    public final DashboardFragment fragment;

    public RefreshDashboardAction2(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(){
        this.fragment.refreshDashboard();
        return Unit.INSTANCE;
    }

}
