/*
 * A four-second countdown that raises the progress indicator every 20 ms. When it finishes, it
 * advances the shared page index, wrapping to 0 after the last page. It then smooth-scrolls the
 * list to that page and starts the controller's progress timer again.
 */
package dashboard.delegates

import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator

class PrizeAutoScrollTimer(
    private val progressIndicator: LinearProgressIndicator,
    private val state: ProgressTimerController,
    private val pageCount: Int,
    private val recyclerView: RecyclerView
) : CountDownTimer(4000L, 20L) {

    override fun onTick(millisUntilFinished: Long) {
        // Progress counts up in milliseconds: with 1500 ms left, the indicator shows 2500.
        progressIndicator.setProgress(4000 - millisUntilFinished.toInt())
    }

    override fun onFinish() {
        state.currentPage++
        if (state.currentPage >= pageCount) {
            state.currentPage = 0
        }
        recyclerView.smoothScrollToPosition(state.currentPage)
        state.progressTimer?.start()
    }
}
