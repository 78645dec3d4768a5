/*
 * Opens the dashboard's top-level debug menu: each call hands the fragment's showDebugMenu a map
 * from menu label to a zero-argument action, and every action is built around the same fragment.
 * It returns Unit so it fits wherever a Kotlin no-argument function is expected.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.MapsKt;

public final class DashboardDebugMenu implements Function0 {
    public final DashboardFragment this$0;

    public DashboardDebugMenu(DashboardFragment dashboardFragment) {
        this.this$0 = dashboardFragment;
    }

    @Override
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.this$0;
        // mapOf keeps insertion order, so the entries are passed in the order listed. Labels are
        // map keys, so a repeated label would keep only the last action given for it.
        dashboardFragment.showDebugMenu(MapsKt.mapOf(new Pair<>("Rate My Shopping", new DashboardTilesProvider(dashboardFragment, 0)), new Pair<>("Rate The App", new RateTheAppLambda(dashboardFragment)), new Pair<>("Show employee benefits", new OpenEmployeeBenefitDialogAction(dashboardFragment)), new Pair<>("Show update notification", new HideMainProgressAction(dashboardFragment)), new Pair<>("Show PaP Onboarding", new DashboardSetupFlowAction(dashboardFragment, 0)), new Pair<>("Show popup for TestClientID", new TestClientIdDialogAction(dashboardFragment, 0)), new Pair<>("Show enabled features", new FeatureDialogOrSplitLambda(dashboardFragment, 0)), new Pair<>("Show personalised coupon modal", new ShowPersonalOffersAction(dashboardFragment))));
        return Unit.INSTANCE;
    }
}
