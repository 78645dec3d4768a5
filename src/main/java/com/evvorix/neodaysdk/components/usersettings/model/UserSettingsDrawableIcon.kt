/*
 * An icon variant without state: any two instances compare equal, share one fixed hash code and
 * print a fixed resource value.
 */
package com.evvorix.neodaysdk.components.usersettings.model

class UserSettingsDrawableIcon : UserSettingsItemIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is UserSettingsDrawableIcon
    }

    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String = "UserSettingsDrawableIcon(res=0)"
}
