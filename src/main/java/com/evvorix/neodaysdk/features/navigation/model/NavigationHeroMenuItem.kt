package com.evvorix.neodaysdk.features.navigation.model

import com.evvorix.neodaysdk.components.deeplink.model.DeepLinkIdentifier
import com.evvorix.neodaysdk.features.navigation.ui.NavigationItemIcon

/**
 * @property icon The icon of the NavigationHeroMenuItem. Due to the fact that this value can be a URL or a Drawable, the deserialization is managed
 * by the [URLStringIconAdapter].
 * @property iconColor The color of the icon of the NavigationHeroMenuItem.
 * @property buttonColor The color of the button.
 * @property deeplink The deeplink to navigate to.
 *
 */
data class NavigationHeroMenuItem(
	val icon: NavigationItemIcon,
	val iconColor: String,
	val buttonColor: String,
	val deeplink: DeepLinkIdentifier
)
