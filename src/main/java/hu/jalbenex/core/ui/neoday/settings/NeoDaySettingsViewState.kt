package hu.jalbenex.core.ui.neoday.settings

import hu.jalbenex.core.di.base.CoreViewState

/** States of the NeoDay settings screen. */
sealed class NeoDaySettingsViewState : CoreViewState

data object SettingsLoading : NeoDaySettingsViewState()

/** No NeoDay sign-in is active: a campaign has to be opened first. */
data object NotSignedIn : NeoDaySettingsViewState()

/** The SDK's settings view controller is ready. */
data object SettingsReady : NeoDaySettingsViewState()

data class SettingsError(val message: String) : NeoDaySettingsViewState()
