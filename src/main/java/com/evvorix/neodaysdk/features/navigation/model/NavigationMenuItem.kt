package com.evvorix.neodaysdk.features.navigation.model

import com.evvorix.neodaysdk.components.deeplink.model.DeepLinkIdentifier
import com.evvorix.neodaysdk.features.navigation.ui.NavigationItemIcon

/**
 * Represents an operation that can be executed by selecting this item from the bottom navigation.
 *
 * @property name The title of the NavigationMenuItem.
 * @property icon The icon of the NavigationMenuItem. Due to the fact that this value can be a URL or a Drawable, the deserialization is managed
 * by the [URLStringIconAdapter].
 * @property deeplink The deeplink to navigate to.
 */
data class NavigationMenuItem(
	val name: String,
	val icon: NavigationItemIcon,
	val deeplink: DeepLinkIdentifier
)
