/*
 * Does one of three jobs chosen by kind, over a single captured object. Kind 0 opens a debug
 * submenu of customer-data and tier actions on a DashboardFragment. Kind 1 finds a TextView in a
 * CoreSeekBar by view id. Any other kind returns the first component of a LoyaltyMemberResponse.
 */
package app.dashboard.actions;

import android.widget.TextView;

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse;
import hu.jalbenex.core.ui.common.CoreSeekBar;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.MapsKt;

public final class DashboardViewLookup implements Function0 {
    /**
     * Must be the type that kind expects, or the cast on invoke fails.
     */
    public final Object $this_run;
    public final int kind;

    public DashboardViewLookup(Object obj, int kind) {
        this.kind = kind;
        this.$this_run = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.$this_run;
        switch (this.kind) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                // Every entry is bound to the same fragment. The first entry reuses
                // DashboardDropdownLookup kind 0, which clears the customer data snapshot.
                dashboardFragment.showDebugMenu(MapsKt.mapOf(new Pair<>("Check customer related data change on next start", new DashboardDropdownLookup(dashboardFragment, 0)), new Pair<>("Set last customer known status: not employee", new ResetCustomerFlagsAction(dashboardFragment, 0)), new Pair<>("Set tier...", new BuildTierMenuLambda(dashboardFragment)), new Pair<>("Delete Consent Card Closed Flag", new ClearTestClientIdAction(dashboardFragment))));
                return Unit.INSTANCE;
            case 1:
                return (TextView) ((CoreSeekBar) obj).findViewById(2131363980);
            default:
                return ((LoyaltyMemberResponse) obj).component1();
        }
    }
}
