package app.dashboard.actions;

import android.content.Intent;
import android.content.SharedPreferences;

import app.di.factory.LanguageManager;

import holders.LazyPreferences;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import storage.PersistentDataSource;

/**
 * Flips the KEY_DISPLAY_COPY_KEY preference, clears cached texts and relaunches through the view
 * model's restart intent.
 */
public final class ToggleCopyKeyDisplay implements Function0 {
    public final DashboardFragment this$0;

    public ToggleCopyKeyDisplay(DashboardFragment dashboardFragment) {
        this.this$0 = dashboardFragment;
    }

    @Override
    public final Object invoke() {
        DashboardViewModel dashboardViewModel = (DashboardViewModel) this.this$0.getViewModel();
        PersistentDataSource dataSource = dashboardViewModel.dataSource;
        KProperty<Object>[] properties = PersistentDataSource.delegatedProperties;
        // Texts and their version are cleared together. Indices 22 and 20 must stay aligned with
        // those fields in delegatedProperties.
        dataSource.cachedTexts.set(null, properties[22]);
        dataSource.cachedTextsVersion.set(null, properties[20]);
        LanguageManager languageManager = dashboardViewModel.languageManager;
        Boolean cachedValue = languageManager.languageLoaded;
        LazyPreferences preferences = languageManager.preferences;
        boolean currentValue;
        // Uses the in-memory value when present. Otherwise it reads the preference, defaulting to
        // false, and caches it.
        if (cachedValue != null) {
            currentValue = cachedValue;
        } else {
            currentValue = ((SharedPreferences) preferences.getValue()).getBoolean("KEY_DISPLAY_COPY_KEY", false);
            languageManager.languageLoaded = currentValue;
        }
        boolean displayCopyKey = !currentValue;
        languageManager.languageLoaded = Boolean.valueOf(displayCopyKey);
        ((SharedPreferences) preferences.getValue()).edit().putBoolean("KEY_DISPLAY_COPY_KEY", displayCopyKey).commit();
        // Relaunch with FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK
        Intent intent = dashboardViewModel.restartIntent;
        // The flags are ORed into the stored intent, so repeated calls leave them unchanged.
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        dashboardViewModel.context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
