/*
 * Receives a refreshing flag, passes it to the dashboard view model's refreshing object, and, when
 * the flag is true, sets a stored refresh preference to false.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;

import storage.RefreshSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class DashboardRefreshFlagHandler implements Function1 {
    public final DashboardFragment fragment;

    public DashboardRefreshFlagHandler(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1){
        boolean isRefreshing = ((Boolean)p1).booleanValue();
        DashboardViewModel v = (DashboardViewModel)this.fragment.getViewModel();

        // This runs for both true and false, with null as the first argument.
        v.refreshing.j(null, isRefreshing);
        // Only a true flag resets the preference; false leaves the stored value untouched.
        if (isRefreshing) {
            RefreshSettings settings = v.dataSource.refreshSettings;
            // Index 2 of the delegated properties is the property handle passed to
            // refreshFlagPreference's setValue.
            KProperty<Object> property = RefreshSettings.$$delegatedProperties[2];
            settings.refreshFlagPreference.setValue(Boolean.FALSE, property);
        }

        return Unit.INSTANCE;
    }

}
