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

    // hashCode is not supported for this type
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "UserSettingsMenuItem(title=null, subtitle=null, representationIcon=null, isLoginRequired=false, deeplink=null)"
}
