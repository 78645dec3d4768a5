/*
 * Configures the theme row once per view holder. The bind lambda reads the stored mode from
 * settings on every bind, so a mode stored by ThemeSelectionHandler appears the next time the row
 * is bound. Every DayNightMode value is offered in the options.
 */
package app.settings

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.data.network.model.DayNightMode
import hu.jalbenex.core.ui.common.CoreSettingsDropdown
import hu.jalbenex.core.data.persistent.PersistentDataSource
import app.di.factory.StringResources
import mb.onClick

/**
 * Configures the theme settings row: shows the stored day/night mode (or the system mode when
 * none is stored) and opens the theme options on click.
 */
class ThemeSettingDelegate(
    private val settings: PersistentDataSource,
) : (AdapterDelegate<*>) -> Unit {
    override fun invoke(adapter: AdapterDelegate<*>) {
        val dropdown = adapter.findViewById<CoreSettingsDropdown>(app.binding.R.id.theme)

        adapter.bind {
            val themeMode = settings.dayNightMode

            // A null stored mode falls back to the SYSTEM label only for display and does not
            // write SYSTEM to settings.
            themeMode?.let {
                dropdown.setBottomText(StringResources.getString(it.stringResource, adapter.context, false))
            } ?: dropdown.setBottomText(StringResources.getString(DayNightMode.SYSTEM.stringResource, adapter.context, false))

            // Options follow the enum's declaration order, including SYSTEM.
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
