/*
 * Shows a dialog of the theme modes in items, labelled by ThemeLabelMapper, and hands the tapped
 * mode to a new ThemeSelectionHandler with the stored settings and the row. The labels are mapped
 * from the array in order, so the dialog's index leads straight back to the same mode.
 */
package app.settings

import androidx.appcompat.app.AlertDialog
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.DayNightMode
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.ui.common.CoreSettingsDropdown

/**
 * Offers the theme modes of the settings row (labels by ThemeLabelMapper); the picked one goes to
 * ThemeSelectionHandler.
 */
class ThemeOptionsListener(
    private val items: Array<DayNightMode>,
    private val dropdownItem: CoreSettingsDropdown,
    private val delegate: AdapterDelegate<*>,
    private val settings: PersistentDataSource,
) : () -> Unit {
    /**
     * Runs on each tap of the row; nothing is kept between dialogs.
     */
    override fun invoke() {
        val label = ThemeLabelMapper(delegate)
        AlertDialog.Builder(dropdownItem.context)
            .setTitle(R.string.settings_theme_title)
            .setItems(items.map(label).toTypedArray()) { _, which ->
                ThemeSelectionHandler(settings, dropdownItem).invoke(items[which])
            }
            .show()
    }
}
