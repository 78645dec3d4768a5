package hu.jalbenex.core.ui.neoday

import hu.jalbenex.core.di.base.CoreViewState

/**
 * States of the NeoDay screen: PreInit, InitializeSDK and LoadingTheScreen show the loader,
 * ErrorState the error text and Ready the SDK's view.
 */
sealed class NeoDayViewState : CoreViewState

/** Before authentication was requested. */
data object PreInit : NeoDayViewState()

/**
 * The SDK's view controller is ready. boolean: the screen was opened by a deep link, so closing it
 * closes the whole activity instead of popping this destination.
 */
data class Ready(val boolean: Boolean) : NeoDayViewState()
