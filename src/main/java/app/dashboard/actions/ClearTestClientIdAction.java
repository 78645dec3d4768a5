package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import storage.PersistentDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ClearTestClientIdAction implements Function0 {
    public final DashboardFragment fragment;

    public ClearTestClientIdAction(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(){
        PersistentDataSource dataSource = this.fragment.getPersistentDataSource();
        // Index 38 must stay aligned with the delegated property behind debugOverridePreference.
        // Setting null clears the stored value.
        KProperty<Object> property = PersistentDataSource.$$delegatedProperties[38];
        dataSource.debugOverridePreference.setValue(null, property);

        return Unit.INSTANCE;
    }

}
