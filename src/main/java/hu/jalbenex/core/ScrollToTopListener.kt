package hu.jalbenex.core

/**
 * A screen that scrolls its list back to the top when its bottom-navigation item is reselected.
 */
interface ScrollToTopListener {
    fun scrollToTop()
}
