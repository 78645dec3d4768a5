/*
 * Data-free singleton navigation target, matched against other targets by identity.
 */
package app.dashboard.actions

object OpenMinigameTarget : NavigationTarget()
