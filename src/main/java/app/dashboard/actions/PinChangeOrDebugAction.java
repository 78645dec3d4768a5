/*
 * Serves two kinds of owner, chosen by kind. Kind 0 treats the owner as a DashboardFragment and
 * opens a debug submenu of display toggles. Any other kind treats it as a PinChangeFragment and,
 * through CoroutineUtils.launch, navigates to PIN reset with a non-flagged PinResetData. The owner
 * is held as the shared VBCoreFragment base, so a wrong pairing of kind and owner throws
 * ClassCastException on invoke.
 */
package app.dashboard.actions;

import app.ui.common.CoroutineUtils;

import androidx.navigation.fragment.NavHostFragment;

import hu.jalbenex.core.ui.common.viewbinding.VBCoreFragment;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragment;
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragmentDirections;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.MapsKt;

public final class PinChangeOrDebugAction implements Function0 {
    public final int kind;
    /**
     * Declared with the common base type so one class can carry either fragment.
     */
    public final VBCoreFragment owner;

    public PinChangeOrDebugAction(VBCoreFragment baseBindingFragment, int kind) {
        this.kind = kind;
        this.owner = baseBindingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
                // The three labels are map keys and must stay distinct.
                dashboardFragment.showDebugMenu(MapsKt.mapOf(new Pair<>("Toggle copy key display", new ToggleCopyKeyDisplay(dashboardFragment)), new Pair<>("Toggle dark mode selector shortcut", new ToggleDarkModeSelectorAction(dashboardFragment)), new Pair<>("Toggle console button", new DashboardLambda(dashboardFragment, 0))));
                return Unit.INSTANCE;
            default:
                // Goes to PIN reset for the payment PIN (the built PIN change keeps no payment type in its state).
                CoroutineUtils.launch(NavHostFragment.findNavController((PinChangeFragment) this.owner), new PinChangeFragmentDirections.ActionPinChangeToPinReset(new PinResetData(false, TypeOfPayment.Fueling.INSTANCE)), null);
                return Unit.INSTANCE;
        }
    }
}
