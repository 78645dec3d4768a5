package app.dashboard.actions;

import app.ui.common.CoroutineUtils;

import base.BaseBindingFragment;

import fragments.FragmentHelper;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragment;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;

import pin.change.flow.PinChangeState;
import pin.change.flow.PinChangeToPinResetAction;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.CollectionUtilsKt;

/**
 * Serves two screens chosen by kind. Kind 0 needs a DashboardFragment owner, and any other kind
 * needs a PinChangeFragment.
 */
public final class PinChangeOrDebugAction implements Function0 {
    public final int kind;
    public final BaseBindingFragment owner;

    public PinChangeOrDebugAction(BaseBindingFragment baseBindingFragment, int kind) {
        this.kind = kind;
        this.owner = baseBindingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
                // Builds a second-level debug menu of toggles afresh on every call.
                dashboardFragment.showDebugMenu(CollectionUtilsKt.mapOf(new Pair<>("Toggle copy key display", new ToggleCopyKeyDisplay(dashboardFragment)), new Pair<>("Toggle dark mode selector shortcut", new ToggleDarkModeSelectorAction(dashboardFragment)), new Pair<>("Toggle console button", new DashboardLambda(dashboardFragment, 0))));
                return Unit.INSTANCE;
            default:
                // Goes to PIN reset with the identifier from the PinChangeState read at call time,
                // not from when this callback was created.
                CoroutineUtils.navigate(FragmentHelper.scopeOf((PinChangeFragment) this.owner), new PinChangeToPinResetAction(new PinResetData(false, ((PinChangeState) ((PinChangeFragment) this.owner).state.getValue()).pinData.identifier)), null);
                return Unit.INSTANCE;
        }
    }
}
