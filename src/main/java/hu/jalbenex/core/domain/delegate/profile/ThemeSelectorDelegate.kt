/*
 * Binds the dark mode profile row: at holder creation it adds the icon, a switch that forwards
 * each toggle to nightModeToggledListener, and a settings icon; each bind refreshes title,
 * enabled/disabled text and switch state.
 */
package hu.jalbenex.core.domain.delegate.profile

import android.view.View

import hu.jalbenex.core.domain.model.profile.ThemeSelector

/**
 * Displays a settings block to change light or dark mode.
 */
internal fun themeSelectorDelegate(
    nightModeToggledListener: (Boolean) -> Unit,
    themeSettingsClickListener: View.OnClickListener
) = adapterDelegate<ThemeSelector, ProfileBlockObject> {

    with(itemView) {
        titleIcon = I.nightMode()

        val isNightModeOn: Boolean = item.isNightModeOn

        itemSwitch = context.buildSwitch(isOn = isNightModeOn) { _, isOn ->
            nightModeToggledListener(isOn)
        }

        // Tapping anywhere on the row toggles the switch, so it reaches the same listener.
        setOnClickListener {
            itemSwitch!!.toggle()
        }

        addSettingsIcon(listener = themeSettingsClickListener)
    }

    bind { diffPayloads ->
        itemView.title = getString(R.string.common_dark_mode)

        itemView.description = getString(R.string.common_enabled.takeIf { item.isNightModeOn }
            ?: R.string.common_disabled)

        itemView.itemSwitch!!.isChecked = item.isNightModeOn
    }
}
