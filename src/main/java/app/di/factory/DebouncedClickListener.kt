package app.di.factory

import android.os.SystemClock
import android.view.View
import ui.permission.location.LocationActionCallback

/**
 * Click listener wrapper that prevents rapid successive clicks.
 * Only triggers the callback if at least [minIntervalMillis] have passed since the last click.
 */
internal class DebouncedClickListener(
    /** Minimum time interval in milliseconds between valid clicks. */
    private val minIntervalMillis: Long,
    /** The action to execute when the click is valid (not too rapid). */
    private val action: LocationActionCallback) :
    View.OnClickListener {
    /** Timestamp of the last click, using SystemClock.elapsedRealtime for monotonic timing. */
    private var lastClickTime: Long = 0

    /** Executes the action only if the minimum interval since last click has elapsed. */
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Clicks inside the interval are dropped; e.g. with 500 ms, a click 300 ms after the last
        // is ignored.
        if (now - lastClickTime < minIntervalMillis) {
            return
        }
        action.invoke()
        // Taken after the action, so the interval counts from when the action returned.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
