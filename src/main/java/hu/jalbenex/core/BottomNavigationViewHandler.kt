/*
 * Lets callers drive a bottom navigation host: select an item, navigate inside a nav host
 * container, or show or hide the bar.
 */
package hu.jalbenex.core

import android.os.Bundle

interface BottomNavigationViewHandler {
    fun selectItem(itemId: Int, scrollToTop: Boolean, arguments: Bundle?)
    fun navigateToItem(
        navControllerId: Int,
        navHostFragmentContainerId: Int,
        startDestinationArgs: Bundle?,
        navigationArgs: Bundle?
    )
    fun setNavigationVisible(
        value: Boolean
    )
}
