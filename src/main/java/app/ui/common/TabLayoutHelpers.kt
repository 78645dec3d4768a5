package app.ui.common

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.google.android.material.tabs.TabLayout

/**
 *  Sets the start margin of the first child and the end margin of the last child.
 */
fun ViewGroup.setEdgeMargins(margin: Int) {
    // first() and last() throw NoSuchElementException on a group with no children. With one child,
    // both margins go on it.
    children.first().updateLayoutParams<LinearLayout.LayoutParams> {
        marginStart = margin
    }
    children.last().updateLayoutParams<LinearLayout.LayoutParams> {
        marginEnd = margin
    }
}

/**
 *  Adjusts the tab widths and edge margins once the tab layout has been laid out.
 */
fun adjustTabsAfterLayout(tabLayout: TabLayout) {
    // Expects the first child of the TabLayout to be the ViewGroup that holds the tab views.
    val tabsContainer = tabLayout.children.first() as ViewGroup
    tabLayout.post(TabWidthAdjuster(tabLayout, tabsContainer))
}
