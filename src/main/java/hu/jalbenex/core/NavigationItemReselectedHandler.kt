/*
 * Hands a ScrollToTopListener to the host through onNavigationItemReselected.
 */
package hu.jalbenex.core

interface NavigationItemReselectedHandler {
    fun onNavigationItemReselected(listener: ScrollToTopListener)
}
