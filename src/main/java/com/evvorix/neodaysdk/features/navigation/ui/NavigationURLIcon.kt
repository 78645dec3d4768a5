package com.evvorix.neodaysdk.features.navigation.ui

/**
 * Represents a URL to be used to retrieve the icon of the [NavigationHeroMenuItem] and [NavigationMenuItem]
 * @param url The URL to be used.
 */
data class NavigationURLIcon(
	val url: String
) : NavigationItemIcon
