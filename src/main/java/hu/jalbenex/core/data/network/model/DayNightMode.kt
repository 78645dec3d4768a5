package hu.jalbenex.core.data.network.model

import androidx.appcompat.app.AppCompatDelegate

/**
 * The app's theme choices, each with the AppCompat night mode it applies.
 */
enum class DayNightMode(val modeValue: Int) {
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES),
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
}
