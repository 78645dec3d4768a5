/*
 * Does one of three jobs chosen by kind. Kind 0 opens a fraud-status debug submenu on a
 * DashboardFragment. Kind 1 finds a TextView in a CoreSeekBar by view id. Any other kind returns
 * the second component of a LoyaltyMemberResponse.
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

public final class FraudDebugLookup implements Function0 {
    /**
     * Cast on invoke to the type that kind requires, so the object and kind must be paired
     * correctly.
     */
    public final Object $this_run;
    public final int kind;

    public FraudDebugLookup(Object obj, int kind) {
        this.kind = kind;
        this.$this_run = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.$this_run;
        switch (this.kind) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                // All three actions share the fragment. The labels are map keys, so they must stay
                // distinct, or a later entry replaces an earlier one.
                dashboardFragment.showDebugMenu(MapsKt.mapOf(new Pair<>("Set RED fraud status with 10 s timegate", new SetFraudLevelRedAction(dashboardFragment)), new Pair<>("Set Yellow fraud status with 10 s timegate", new SetFraudLevelYellowAction(dashboardFragment, 0)), new Pair<>("Clear fraud status", new ClearFraudLevelAction(dashboardFragment, 0))));
                return Unit.INSTANCE;
            case 1:
                return (TextView) ((CoreSeekBar) obj).findViewById(2131363111);
            default:
                return ((LoyaltyMemberResponse) obj).component2();
        }
    }
}
