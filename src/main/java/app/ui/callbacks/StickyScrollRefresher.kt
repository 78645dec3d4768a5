/*
 * A Runnable that reposts itself every 16 ms (1000 / 60 in integer maths) and redraws the view
 * only while a sticky view is set. Once posted, it keeps running until it is removed from the
 * view's queue.
 */
package app.ui.callbacks

import hu.jalbenex.core.ui.common.StickyScrollView

class StickyScrollRefresher(private val view: StickyScrollView) : Runnable {
    override fun run() {
        if (view.stickyView != null) {
            view.invalidate()
        }
        view.postDelayed(this, 1000 / 60L)
    }
}
