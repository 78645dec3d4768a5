package com.evvorix.neodaysdk.features.navigation.model

/**
 * Holds all the needed information to configure the bottom navigation inside the sdk.
 *
 * @property layout The layout of the bottom navigation.
 * @property backgroundColor The background color of the bottom navigation.
 * @property idleItemColor The color of the idle items of the bottom navigation.
 * @property activeItemColor The color of the active item of the bottom navigation.
 * @property displayMenuLabels If set to true labels will be shown, if no the opposite case.
 * @property menu The list of the bottom navigation items.
 * @property heroMenu The hero navigation item.
 */
data class AppNavigation(
	val layout: BottomNavigationLayout,
	val backgroundColor: String,
	val idleItemColor: String,
	val activeItemColor: String,
	val displayMenuLabels: Boolean,
	val menu: List<NavigationMenuItem>,
	val heroMenu: NavigationHeroMenuItem
)
