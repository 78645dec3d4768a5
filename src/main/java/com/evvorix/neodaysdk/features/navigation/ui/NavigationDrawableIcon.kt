package com.evvorix.neodaysdk.features.navigation.ui

import androidx.annotation.DrawableRes

/**
 * Represents a drawable to be used to retrieve the icon of the [NavigationHeroMenuItem] and [NavigationMenuItem]
 * @param res The resource ID of the drawable.
 */
data class NavigationDrawableIcon(
	@DrawableRes val res: Int
) : NavigationItemIcon
