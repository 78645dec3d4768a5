/*
 * A styling holder with no state: any two instances are equal, and its text form lists fixed
 * default values instead of stored ones.
 */
package com.evvorix.neodaysdk.components.usersettings.model

class UserSettingsStyling {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is UserSettingsStyling
    }

    // All instances are equal, so every instance shares the same hash code
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * The colors, radii and flags printed here are constant text, and no properties back them.
     */
    override fun toString(): String =
        "UserSettingsStyling(activeBackgroundColor=null, activeTextColor=null, activeIconColor=null, idleBackgroundColor=null, idleTextColor=null, idleIconColor=null, menuItemBorderRadius=0, navigationIcon=null, displaySignOut=false, signOutButtonColor=null, signOutTextColor=null, signOutButtonRadius=0)"
}
