/*
 * Flips whether copy keys are displayed, then starts the view model's restart intent. It first
 * clears the cached texts. It reads the current flag from the language manager's in-memory
 * languageLoaded, or from preferences when that is null. It stores the inverse in both places and
 * finally launches the intent with CLEAR_TOP and NEW_TASK.
 */
package app.dashboard.actions;

import android.content.Intent;
import android.content.SharedPreferences;

import app.di.factory.LanguageManager;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import hu.jalbenex.core.data.persistent.PersistentDataSource;

public final class ToggleCopyKeyDisplay implements Function0 {
    public final DashboardFragment this$0;

    public ToggleCopyKeyDisplay(DashboardFragment dashboardFragment) {
        this.this$0 = dashboardFragment;
    }

    @Override
    public final Object invoke() {
        DashboardViewModel dashboardViewModel = (DashboardViewModel) this.this$0.getViewModel();
        PersistentDataSource dataSource = dashboardViewModel.dataSource;
        // Texts and their version are cleared together.
        dataSource.setCachedTexts(null);
        dataSource.setCachedTextsVersion(null);
        LanguageManager languageManager = dashboardViewModel.languageManager;
        Boolean cachedValue = languageManager.languageLoaded;
        SharedPreferences preferences = languageManager.getPreferences();
        boolean currentValue;
        if (cachedValue != null) {
            currentValue = cachedValue;
        } else {
            currentValue = preferences.getBoolean("KEY_DISPLAY_COPY_KEY", false);
            languageManager.languageLoaded = currentValue;
        }
        boolean displayCopyKey = !currentValue;
        languageManager.languageLoaded = Boolean.valueOf(displayCopyKey);
        // commit writes synchronously, so the new value is saved before the restart intent is
        // started.
        preferences.edit().putBoolean("KEY_DISPLAY_COPY_KEY", displayCopyKey).commit();
        Intent intent = dashboardViewModel.restartIntent;
        // addFlags ORs into the same intent object each time, so repeated toggles leave the flags
        // unchanged.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dashboardViewModel.context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
