package com.evvorix.neodaysdk.components.usersettings.model

class UserSettingsMenuItem {
    /**
     * Any two instances compare equal, since the class declares no state to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is UserSettingsMenuItem
    }

    // All instances are equal, so they share one constant hash code
    override fun hashCode(): Int = 0

    override fun toString(): String =
        "UserSettingsMenuItem(title=null, subtitle=null, representationIcon=null, isLoginRequired=false, deeplink=null)"
}
