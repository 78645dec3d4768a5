/*
 * Data-free singleton navigation target, compared with other targets by identity.
 */
package app.dashboard.actions

object MinigameListTarget : NavigationTarget()
