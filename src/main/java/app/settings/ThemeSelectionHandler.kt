package app.settings

import androidx.appcompat.app.AppCompatDelegate as NightModeController
import hu.jalbenex.core.data.network.model.DayNightMode
import hu.jalbenex.core.ui.common.CoreSettingsDropdown
import hu.jalbenex.core.data.persistent.PersistentDataSource

/**
 * Persists the picked theme, shows it on the settings row and applies the corresponding
 * day/night mode.
 */
class ThemeSelectionHandler(
    private val settings: PersistentDataSource,
    private val dropdown: CoreSettingsDropdown,
) : (DayNightMode) -> Unit {
    /**
     * The mode is saved first, then shown, then applied; the label is set straight from the
     * resource id.
     */
    override fun invoke(selectedTheme: DayNightMode) {
        settings.dayNightMode = selectedTheme
        dropdown.setBottomText(selectedTheme.stringResource)
        NightModeController.setDefaultNightMode(selectedTheme.modeValue)
    }
}
