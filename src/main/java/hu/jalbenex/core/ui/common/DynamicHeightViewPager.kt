/*
 * ViewPager that takes its height from whichever view is assigned to currentPageView, measuring
 * that page at the pager's width and then fixing its own height to match.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager as ViewPagerBase

class DynamicHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPagerBase(context, attrs) {

    /**
     * Plain field with no custom setter, so assigning it does not itself request a new layout
     * pass.
     */
    var currentPageView: View? = null;

    // Sizes the pager to the measured height of the current page.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (currentPageView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // An unspecified height spec lets the page report its natural content height.
        currentPageView?.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        var h = currentPageView?.measuredHeight ?: 0
        // For example, a page measuring 480px makes the pager exactly 480px tall.
        return super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(if(h>0) h else 0, View.MeasureSpec.EXACTLY))
    }

}
