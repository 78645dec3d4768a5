/*
 * While a ViewPager2 scrolls, passes the visible page, the page after it and the scroll fraction
 * to a PageScrollOffsetAction. The action runs at once and again on each later global layout of
 * those pages. Only the listener from the latest scroll callback stays attached, because each call
 * first detaches the previous one from the views it was added to. pager must be set for any of
 * this to happen.
 */
package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class PagerScrollSynchronizer {

    var pager: ViewPager2? = null

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        private var lastLayoutListener: GlobalLayoutInvoker? = null
        private val lastLayoutViews = mutableListOf<View>()
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Child 0 of a ViewPager2 is its internal RecyclerView; any other layout makes the
            // callback do nothing.
            val layoutManager = (pager?.getChildAt(0) as? RecyclerView)?.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                val currentFrag = layoutManager.findViewByPosition(position)
                if (currentFrag != null) {
                    // Null when no page follows, for example on the last page.
                    val nextFrag = layoutManager.findViewByPosition(position + 1)


                    val offsetAction = PageScrollOffsetAction(this@PagerScrollSynchronizer, currentFrag, nextFrag, positionOffset)
                    val layoutListener = GlobalLayoutInvoker(offsetAction)

                    // Removal uses the views stored last time because the current pair may be
                    // different views.
                    lastLayoutListener?.let { old -> lastLayoutViews.forEach { it.viewTreeObserver.removeOnGlobalLayoutListener(old) } }
                    lastLayoutViews.clear()
                    lastLayoutListener = layoutListener
                    lastLayoutViews.add(currentFrag)
                    nextFrag?.let { lastLayoutViews.add(it) }

                    currentFrag.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

                    nextFrag?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)


                    // Runs right away instead of waiting for the next layout pass.
                    offsetAction.invoke()
                }
            }
        }
    }
}
