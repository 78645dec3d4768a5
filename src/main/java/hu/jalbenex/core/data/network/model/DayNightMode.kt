package hu.jalbenex.core.data.network.model

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import hu.jalbenex.core.R

/**
 * The app's theme choices, each with the AppCompat night mode it applies.
 */
enum class DayNightMode(val modeValue: Int, @StringRes val stringResource: Int) {
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO, R.string.theme_light),
    DARK(AppCompatDelegate.MODE_NIGHT_YES, R.string.theme_dark),
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.theme_system),
}
