package dashboard.delegates

import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Manages the carousel auto-scroll progress indicator for banner lists.
 *
 * Creates a [PrizeAutoScrollTimer] that drives a [LinearProgressIndicator]
 * on the [RecyclerView], plus a [PrizeScrollListener] attached to the list.
 */
class ProgressTimerController {
    var progressTimer: PrizeAutoScrollTimer? = null
    var hideTimer: CountDownTimer? = null
    var scrollListener: PrizeScrollListener? = null
    var currentPage = 0
    var isRunning = false
    var progressIndicator: LinearProgressIndicator? = null
    var recyclerView: RecyclerView? = null

    /** Cancels both the progress timer and the hide timer. */
    fun cancelTimers() {
        progressTimer?.cancel()
        hideTimer?.cancel()
    }

    /**
     * Wires the progress indicator, timer, and scroll listener to the carousel.
     *
     * If [itemCount] is less than or equal to 1, the timers are cancelled and
     * the indicator is hidden without starting a new timer.
     *
     * @param itemCount Number of items in the carousel list
     */
    fun startProgress(itemCount: Int) {
        // Without both the list and the indicator nothing can be wired, so the call does nothing
        // and leaves any running timer as it is.
        val rv = recyclerView ?: return
        val indicator = progressIndicator ?: return

        if (itemCount > 1) {
            // The old timer is cancelled and progress is reset to 0 before the range is set, so
            // the new timer fills from empty.
            indicator.progress = 0
            progressTimer?.cancel()
            indicator.max = 4000

            progressTimer = PrizeAutoScrollTimer(indicator, this, itemCount, rv)
            progressTimer?.start()

            // This uses the same indicator that was checked above.
            scrollListener = PrizeScrollListener(this, progressIndicator!!)
            recyclerView!!.addOnScrollListener(scrollListener!!)

            progressIndicator!!.visibility = View.VISIBLE
        } else {
            // With zero or one item there is nothing to scroll to, so the timers stop and the
            // indicator takes no layout space.
            cancelTimers()
            progressIndicator!!.visibility = View.GONE
        }
    }

    /** Cancels all timers and detaches the scroll listener. */
    fun reset() {
        cancelTimers()
        // currentPage returns to 0, so the next start counts from the first page.
        currentPage = 0
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
    }
}
