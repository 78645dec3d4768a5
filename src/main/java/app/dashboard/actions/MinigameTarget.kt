/*
 * Data-free singleton navigation target, distinguished from the others by identity.
 */
package app.dashboard.actions

object MinigameTarget : NavigationTarget()
