/*
 * Resets the stored time at which the personalized-consent info was closed to 0 and returns Unit,
 * so the reset can be handed around as a Kotlin no-argument callback.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import hu.jalbenex.core.data.persistent.PersistentDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearTestClientIdAction implements Function0 {
    public final DashboardFragment fragment;

    public ClearTestClientIdAction(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(){
        // The data source is reached through the dashboard fragment on each call.
        PersistentDataSource dataSource = this.fragment.getPersistentDataSource();
        // Clearing the time the consent card was closed shows the card again.
        dataSource.setPersonalizedConsentInfoClosedAt(0L);

        return Unit.INSTANCE;
    }

}
