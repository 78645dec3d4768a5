/*
 * Sealed icon type that the drawable and URL icon classes implement.
 */
package com.evvorix.neodaysdk.components.usersettings.model

sealed interface UserSettingsItemIcon {
}
