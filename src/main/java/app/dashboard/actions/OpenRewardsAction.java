/*
 * Navigates from the dashboard through FragmentStringResolver.navigate to a fixed destination id.
 * It passes a bundle that holds, under the "rewardsData" key, a RewardsData built from null and
 * the "START_DESTINATION_CHALLENGES" value.
 */
package app.dashboard.actions;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.common.FragmentStringResolver;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.rewards.RewardsData;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenRewardsAction implements Function0 {
    public final DashboardFragment $this_run;

    public OpenRewardsAction(DashboardFragment dashboardFragment) {
        this.$this_run = dashboardFragment;
    }

    @Override
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.$this_run;
        RewardsData rewardsData = new RewardsData(null, "START_DESTINATION_CHALLENGES");
        Bundle bundle = new Bundle();
        // Stored as Parcelable when possible, otherwise as Serializable
        if (Parcelable.class.isAssignableFrom(RewardsData.class)) {
            bundle.putParcelable("rewardsData", (Parcelable) (Object) rewardsData);
        } else if (Serializable.class.isAssignableFrom(RewardsData.class)) {
            bundle.putSerializable("rewardsData", (Serializable) (Object) rewardsData);
        }
        FragmentStringResolver.navigate(dashboardFragment, 2131363102, false, bundle);
        return Unit.INSTANCE;
    }
}
