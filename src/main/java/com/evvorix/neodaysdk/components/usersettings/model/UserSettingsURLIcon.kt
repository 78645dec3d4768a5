/*
 * The icon variant that carries a URL; data class equality compares url.
 */
package com.evvorix.neodaysdk.components.usersettings.model

data class UserSettingsURLIcon(
    val url: String
) : UserSettingsItemIcon
