package app.ui.common

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.get
import com.google.android.material.tabs.TabLayout

/**
 * Posted to run after layout, so the tabs already have measured widths to scale.
 */
class TabWidthAdjuster(private val tabLayout: TabLayout, private val tabsContainer: ViewGroup) : Runnable {
    override fun run() {
        val horizontalPadding = 12.dp
        val maxWidth = tabLayout.width - horizontalPadding * 2
        val totalTabsWidth = tabsContainer.children.map(ViewWidthFunction()).sum()
        // Tabs are stretched only when they fit. Otherwise they keep their measured widths.
        val isTabsSmallerThanMax = totalTabsWidth < maxWidth
        if (isTabsSmallerThanMax) {
            // Scale each tab's width so that the tabs fill the available width
            var index = 0
            while (index < tabsContainer.childCount) {
                val view = tabsContainer[index++]
                val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                // Each tab keeps its share of the total. For example, tabs 100 and 300 wide with
                // maxWidth 800 become 200 and 600.
                layoutParams.width = (view.width.toFloat() / totalTabsWidth * maxWidth).toInt()
                view.layoutParams = layoutParams
            }
            tabsContainer.setEdgeMargins(margin = horizontalPadding)
        } else {
            // set horizontal margins so that first and last tabs won't touch edges of the bar
            tabsContainer.setEdgeMargins(margin = horizontalPadding)
        }
        tabLayout.requestLayout()
    }
}
