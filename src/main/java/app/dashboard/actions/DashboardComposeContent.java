/*
 * Adapts the dashboard fragment's Content composable to a two-argument Kotlin function so it can
 * be invoked again with a Composer. Each call forwards the stored loggedIn and onDismiss values
 * and recomputes the changed flags from the stored flags.
 */
package app.dashboard.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardComposeContent implements Function2 {
    public final DashboardFragment fragment;
    public final Boolean loggedIn;
    public final f0.g_2 onDismiss;
    public final int flags;

    public DashboardComposeContent(DashboardFragment fragment, Boolean loggedIn, f0.g_2 onDismiss, int flags) {
        this.fragment = fragment;
        this.loggedIn = loggedIn;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object changedBits, Object flags) {
        // Only the first argument is used, as the Composer; the second is ignored.
        Composer composer = (Composer)changedBits;

        // ORing in 1 sets the lowest bit before updateChangedFlags runs; for example, stored flags
        // 0 go in as 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Boolean loggedIn = this.loggedIn;

        this.fragment.Content(loggedIn, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }

}
