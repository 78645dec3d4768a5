/*
 * A no-argument callback with two branches chosen by kind. Kind 0 sets the dashboard fragment's
 * fraud level to Yellow and returns Unit. Any other kind returns a network state callback bound to
 * a NetworkConnectivityLiveData target.
 */
package app.dashboard.actions;

import app.di.factory.NetworkConnectivityLiveData;

import hu.jalbenex.core.data.network.model.customer.FraudLevel;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFraudLevelYellowAction implements Function0 {
    public final int kind;
    public final Object target;

    public SetFraudLevelYellowAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((DashboardFragment)this.target).setFraudLevel(FraudLevel.Yellow);
                return Unit.INSTANCE;
            default:
                // A new callback object is created on every invoke; none is reused.
                return new NetworkConnectivityLiveData.NetworkStateCallback((NetworkConnectivityLiveData)this.target);
        }
    }

}
