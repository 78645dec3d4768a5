/*
 * Does one of two jobs chosen by kind. Kind 0 resets the stored customer state on a
 * DashboardFragment's data source. Any other kind finds a RemoteTextView in a CoreSettingsDropdown
 * by view id.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.common.CoreSettingsDropdown;
import hu.jalbenex.core.ui.common.RemoteTextView;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ResetCustomerFlagsAction implements Function0 {
    /**
     * Cast to the type that kind expects, and a mismatch throws ClassCastException.
     */
    public final Object $this_run;
    public final int kind;

    public ResetCustomerFlagsAction(Object obj, int kind) {
        this.kind = kind;
        this.$this_run = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.$this_run;
        switch (this.kind) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                // Forces employee status to false. It then clears the snapshot exactly as
                // DashboardDropdownLookup kind 0 does.
                dashboardFragment.getDataSource().setLastKnownEmployeeStatus(Boolean.FALSE);
                dashboardFragment.getDataSource().setCustomerDataSnapshot(null);
                return Unit.INSTANCE;
            default:
                // findViewById returns null if the id is not in the dropdown's view hierarchy, so
                // callers may get null.
                return (RemoteTextView) ((CoreSettingsDropdown) obj).findViewById(2131362261);
        }
    }
}
