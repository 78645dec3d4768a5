package app.dashboard.actions

/**
 * Sealed, so every destination is one of the singletons below.
 */
sealed class NavigationTarget
