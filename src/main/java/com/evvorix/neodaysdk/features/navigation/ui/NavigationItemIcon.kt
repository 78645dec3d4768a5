package com.evvorix.neodaysdk.features.navigation.ui

/**
 * Represents the ancestor to describe a generic icon to retrieve the icon of an item of the navigation.
 */
sealed interface NavigationItemIcon
