package hu.jalbenex.core.extensions

import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

/**
 * What a link in a text does when tapped: [onClick] gets the link's [target]. A link whose settings name no target
 * opens nothing.
 */
class TextViewLinkSettings(val target: DiscoverProgramNavigationTarget? = null, val onClick: (DiscoverProgramNavigationTarget) -> Unit)
