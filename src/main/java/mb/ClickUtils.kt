package mb

import android.os.SystemClock
import android.view.View

/** Runs [action] on a tap. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

object ClickUtils {
    private const val MIN_INTERVAL_MILLIS = 500L

    /** Runs [action] on a tap, but not again for a tap that follows within half a second. */
    fun setOnSafeClickListener(view: View, action: () -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= MIN_INTERVAL_MILLIS) {
                last = now
                action()
            }
        }
    }
}
