package app.ui.common

import androidx.viewpager2.widget.ViewPager2

/**
 * Requests a new layout of the pager each time the callback fires.
 */
class PagerLayoutRequester(private val pager: ViewPager2) : ViewPager2.e_2() {
    /**
     * Ignores all arguments. Each call only requests a new layout.
     */
    override fun b(positionOffset: Float, position: Int, positionOffsetPixels: Int) {
        pager.requestLayout()
    }
}
