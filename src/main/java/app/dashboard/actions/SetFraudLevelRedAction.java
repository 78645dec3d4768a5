/*
 * Sets the dashboard fragment's fraud level to FraudLevel.Red when invoked and returns Unit, so
 * the change can be passed around as a Kotlin no-argument callback.
 */
package app.dashboard.actions;

import hu.jalbenex.core.data.network.model.customer.FraudLevel;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFraudLevelRedAction implements Function0 {
    public final DashboardFragment fragment;

    public SetFraudLevelRedAction(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(){
        this.fragment.setFraudLevel(FraudLevel.Red);
        return Unit.INSTANCE;
    }

}
