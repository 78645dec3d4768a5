package app.settings

import delegates.AdapterDelegate
import hu.jalbenex.core.data.network.model.DayNightMode
import hu.jalbenex.core.ui.common.CoreSettingsDropdown
import storage.PersistentDataSource
import app.di.factory.StringResources
import views.onClick

/**
 * Configures the theme settings row: shows the stored day/night mode (or the system mode when
 * none is stored) and opens the theme options on click.
 */
class ThemeSettingDelegate(
    private val settings: PersistentDataSource,
) : (AdapterDelegate) -> Unit {
    override fun invoke(adapter: AdapterDelegate) {
        // The dropdown is looked up once per delegate; each bind only refreshes its label and
        // click listener.
        val dropdown = adapter.findViewById(app.binding.R.id.theme) as CoreSettingsDropdown

        adapter.bind {
            val themeMode = settings.dayNightMode

            // With no stored mode the row shows the system mode's label.
            themeMode?.let {
                dropdown.setBottomText(StringResources.resolve(it.stringResource, adapter.context, false))
            } ?: dropdown.setBottomText(StringResources.resolve(DayNightMode.SYSTEM.stringResource, adapter.context, false))

            // Every mode is offered, in enum declaration order.
            val modes = DayNightMode.values()
            dropdown.onClick(
                ThemeOptionsListener(
                    items = modes,
                    dropdownItem = dropdown,
                    delegate = adapter,
                    settings = settings
                )
            )
        }
    }
}
