package app.dashboard.actions

import hu.jalbenex.core.di.base.CoreViewState

/**
 * Sealed, so every destination is one of the singletons below.
 */
sealed class NavigationTarget : CoreViewState
