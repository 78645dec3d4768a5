/*
 * Acts as the restart lambda for a Compose recomposition. When the runtime calls it with a
 * Composer, it calls the fragment's tierometerContent again with the captured TierometerInfo. The
 * incoming change value is unboxed and ignored. The flags passed on are the captured $$changed
 * with bit 0 set, adjusted by updateChangedFlags.
 */
package app.dashboard.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TierometerBodyLambda implements Function2 {
    public final DashboardFragment this$0;
    public final TierometerInfo $tierometerInfo;
    public final int $$changed;

    public TierometerBodyLambda(DashboardFragment dashboardFragment, TierometerInfo tierometerInfo, int changed) {
        this.this$0 = dashboardFragment;
        this.$tierometerInfo = tierometerInfo;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Re-runs the composable with the updated change flags
        this.this$0.tierometerContent(this.$tierometerInfo, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
