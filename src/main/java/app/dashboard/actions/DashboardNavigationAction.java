package app.dashboard.actions;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.common.CoroutineUtils;
import app.ui.common.FragmentStringResolver;
import navigation.FragmentHelper;

import hu.jalbenex.core.domain.model.ScreenName;
import hu.jalbenex.core.domain.model.pap.AuthenticationSource;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.minigame.MinigameFragment;
import hu.jalbenex.core.ui.pap.pumpselection.PumpSelectionFragment;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig;
import hu.jalbenex.core.ui.rewards.RewardsData;

import app.ui.minigame.MinigameViewModel;
import app.ui.minigame.MinigameReadyState;

import directions.QuitFuelingDirection;
import fragments.BaseFragment;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 needs a DashboardFragment, kind 1 a MinigameFragment and any other kind a
 * PumpSelectionFragment. A mismatched target fails the cast.
 */
public final class DashboardNavigationAction implements Function0 {
    public final int kind;
    public final BaseFragment target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment)this.target;
                RewardsData rewardsData = new RewardsData(null, "START_DESTINATION_COUPONS", 0,
                        23);

                Bundle bundle = new Bundle();
                // RewardsData is stored as a Parcelable if it implements Parcelable, otherwise as
                // a Serializable. If it is neither, the bundle goes out without rewardsData.
                if (Parcelable.class.isAssignableFrom(RewardsData.class)) {
                    bundle.putParcelable("rewardsData", (Parcelable)(Object)rewardsData);
                } else if (Serializable.class.isAssignableFrom(RewardsData.class)) {
                    bundle.putSerializable("rewardsData", (Serializable)rewardsData);
                }

                FragmentStringResolver.navigateTo(dashboardFragment, 2131363102,
                        false, bundle, 2);
                return Unit.INSTANCE;
            case 1:
                MinigameFragment minigameFragment = (MinigameFragment)this.target;
                MinigameViewModel vm = (MinigameViewModel)minigameFragment.getViewModel();

                // Sends the ready event to the minigame view model. No navigation happens in this
                // branch.
                vm.onEvent(MinigameReadyState.INSTANCE);
                return Unit.INSTANCE;
            default:
                PumpSelectionFragment pumpSelectionFragment = (PumpSelectionFragment)this.target;
                // Opens the quit-fueling dialog for the before-payment stage, tagged with the pump
                // selection screen and the payment flow as its authentication source.
                CoroutineUtils.navigate(FragmentHelper.findNavController(pumpSelectionFragment), new QuitFuelingDirection(new QuitFuelingDialogData(
                                QuitFuelingScreenConfig.BEFORE_PAYMENT, null, -1L,
                                AuthenticationSource.PAYMENT_FLOW,
                                ScreenName.PAP_PUMP_SELECTION, null,
                                null, 464)), null);
                return Unit.INSTANCE;
        }
    }

    public DashboardNavigationAction(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
