/*
 * Two kinds of navigation button: the back button and a general navigation button.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

enum class NavigationButtonStyleType {
    BACK_BUTTON,
    NAVIGATION_BUTTON,
}
