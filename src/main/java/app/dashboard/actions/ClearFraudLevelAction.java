/*
 * A no-argument callback whose result depends on kind. Kind 0 clears the dashboard fragment's
 * fraud level by passing null and returns Unit. Any other kind returns the secure storage of a
 * LanguageManager target.
 */
package app.dashboard.actions;

import app.di.factory.LanguageManager;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFraudLevelAction implements Function0 {
    public final int kind;
    public final Object target;

    public ClearFraudLevelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must have the type the chosen branch casts to, or invoke throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((DashboardFragment)this.target).setFraudLevel(null);
                return Unit.INSTANCE;
            default:
                return ((LanguageManager)this.target).getSecureStorage();
        }
    }

}
