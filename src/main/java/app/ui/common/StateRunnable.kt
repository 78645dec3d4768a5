/*
 * A Runnable whose kind selects what run does with target: 0 calls a Boolean callback with false,
 * 1 works on a SideSheetBehavior inner object, and any other value runs a PendingAction's
 * runnable. KeyboardVisibilityListener posts kind 0 to report that the keyboard is hidden.
 */
package app.ui.common

import com.google.android.material.sidesheet.SideSheetBehavior
import d.PendingActionHost

internal class StateRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as (Boolean) -> Unit).invoke(false)
            }
            1 -> {
                val tracker = target as SideSheetBehavior.d_2
                tracker.b = false
                val behavior = tracker.`this$0`
                val dragHelper = behavior.l
                if (dragHelper != null && dragHelper.g()) {
                    tracker.a(tracker.a)
                } else if (behavior.k == 2) {
                    behavior.x(tracker.a)
                }
            }
            else -> {
                val pendingAction = target as PendingActionHost.PendingAction
                // run if it hasn't been executed yet
                pendingAction.runnable?.run()
                // Clearing runnable after it runs means any later run on the same PendingAction
                // finds null and does nothing.
                pendingAction.runnable = null
            }
        }
    }
}
