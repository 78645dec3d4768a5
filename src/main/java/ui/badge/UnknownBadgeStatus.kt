/*
 * Singleton BadgeStatus subtype with no data of its own.
 */
package ui.badge

internal object UnknownBadgeStatus : BadgeStatus()
