/*
 * A no-argument callback that runs one of three fragment actions chosen by kind. Kind 0 opens
 * rewards from the dashboard on the coupons start destination. Kind 1 sends the ready event to the
 * minigame view model. Any other kind opens the quit-fueling dialog from pump selection. Each
 * branch casts target to its own fragment type and returns Unit.
 */
package app.dashboard.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.common.FragmentStringResolver;

import hu.jalbenex.core.domain.model.pap.AuthenticationSource;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.minigame.MinigameFragment;
import hu.jalbenex.core.ui.pap.pumpselection.PumpSelectionFragment;
import hu.jalbenex.core.ui.pap.pumpselection.PumpSelectionFragmentDirections;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig;
import hu.jalbenex.core.ui.rewards.RewardsData;

import hu.jalbenex.core.ui.minigame.MinigameViewModel;
import hu.jalbenex.core.ui.minigame.MinigameReadyState;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardNavigationAction implements Function0 {
    public final int kind;
    public final Fragment target;

    @Override
    public final Object invoke() {
        // A target of the wrong type for its kind throws ClassCastException at that branch's cast.
        switch (this.kind) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment)this.target;
                // The first RewardsData argument is null; only the start destination is set.
                RewardsData rewardsData = new RewardsData(null, "START_DESTINATION_COUPONS");

                Bundle bundle = new Bundle();
                // The class check decides how RewardsData enters the bundle: as a Parcelable if it
                // implements Parcelable, otherwise as a Serializable. If it is neither, the bundle
                // has no rewardsData entry.
                if (Parcelable.class.isAssignableFrom(RewardsData.class)) {
                    bundle.putParcelable("rewardsData", (Parcelable)(Object)rewardsData);
                } else if (Serializable.class.isAssignableFrom(RewardsData.class)) {
                    bundle.putSerializable("rewardsData", (Serializable)(Object)rewardsData);
                }

                FragmentStringResolver.navigate(dashboardFragment, 2131363102,
                        false, bundle);
                return Unit.INSTANCE;
            case 1:
                MinigameFragment minigameFragment = (MinigameFragment)this.target;
                MinigameViewModel vm = (MinigameViewModel)minigameFragment.getViewModel();

                // The same MinigameReadyState instance is sent on every call.
                vm.onEvent(MinigameReadyState.INSTANCE);
                return Unit.INSTANCE;
            default:
                PumpSelectionFragment pumpSelectionFragment = (PumpSelectionFragment)this.target;
                // Opens the quit-fueling dialog for the before-payment stage, with the payment flow
                // as its authentication source.
                NavHostFragment.findNavController(pumpSelectionFragment).navigate(new PumpSelectionFragmentDirections.ActionPumpSelectionToQuitFuelingDialog(new QuitFuelingDialogData(
                                QuitFuelingScreenConfig.BEFORE_PAYMENT, null, -1L,
                                AuthenticationSource.PAYMENT_FLOW)));
                return Unit.INSTANCE;
        }
    }

    public DashboardNavigationAction(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
