/*
 * Pauses and resumes the prize auto-scroll around user scrolling, with shared state kept in
 * ProgressTimerController. Dragging sets isRunning, zeroes the progress and cancels the timers.
 * When scrolling settles while isRunning is set, the first fully visible item becomes the current
 * page and an eight-second ResumeTimer starts. When that timer finishes, the progress timer starts
 * again.
 */
package dashboard.delegates

import android.os.CountDownTimer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator

class PrizeScrollListener(
    private val state: ProgressTimerController,
    private val progressIndicator: LinearProgressIndicator
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (state.isRunning) {
                    // The list must use a LinearLayoutManager, or this cast throws.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val centralPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // -1 means no item is fully visible. In that case, the page, isRunning and the
                    // timers all stay as they are.
                    if (centralPosition != -1) {
                        state.currentPage = centralPosition
                        state.isRunning = false
                        state.cancelTimers()
                        state.hideTimer = ResumeTimer(
                            state
                        ).also { it.start() }
                    }
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                state.isRunning = true
                progressIndicator.setProgress(0)
                state.cancelTimers()
            }
        }
    }

    // Restarts the auto-scroll timer after the user stopped scrolling
    private class ResumeTimer(
        private val controller: ProgressTimerController
    ) : CountDownTimer(8000L, 20L) {
        override fun onTick(millisUntilFinished: Long) { }

        override fun onFinish() {
            controller.hideTimer?.cancel()
            controller.progressTimer?.start()
        }
    }
}
