package app.main.ui

import hu.jalbenex.core.controller.main.MainActivity
import results.LaunchResult
import results.ResultCallback

public class PendingActionResultHandler(private val activity: MainActivity) :
  ResultCallback {

  override fun onResult(result: Any?) {
    result as LaunchResult
    val activity = this.activity
    // The pending action runs at most once and is cleared whatever the result code.
    val function0 = activity.pendingAction
    if (function0 != null) {
      function0.invoke()
    }
    activity.pendingAction = null
  }
}
