package hu.jalbenex.core.domain.model.profile

/** The dark-mode row; isNightModeOn is the mode the app shows now. */
data class ThemeSelector(val isNightModeOn: Boolean) : BaseProfileBlockData()
