/*
 * Data-free singleton navigation target, told apart from other targets by identity.
 */
package app.dashboard.actions

object HomeMinigameTarget : NavigationTarget()
