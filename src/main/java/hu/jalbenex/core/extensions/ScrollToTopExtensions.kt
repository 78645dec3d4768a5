package hu.jalbenex.core.extensions

import androidx.fragment.app.Fragment
import hu.jalbenex.core.NavigationItemReselectedHandler
import hu.jalbenex.core.ScrollToTopListener

/**
 * Hands the listener to the activity, which calls it when the shown tab's item is reselected.
 */
fun Fragment.setScrollToTopListener(listener: ScrollToTopListener) {
    (activity as? NavigationItemReselectedHandler)?.onNavigationItemReselected(listener)
}
