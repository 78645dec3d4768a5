package app.ui.common

import androidx.viewpager2.widget.ViewPager2

/**
 * Requests a new layout of the pager each time the callback fires.
 */
class PagerLayoutRequester(private val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    /**
     * Ignores all arguments. Each call only requests a new layout.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pager.requestLayout()
    }
}
