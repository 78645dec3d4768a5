/*
 * Runs the activity's stored pending action once when a launched screen returns, whatever its
 * result, then clears it so this handler cannot run it twice.
 */
package app.main.ui

import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback
import hu.jalbenex.core.controller.main.MainActivity

public class PendingActionResultHandler(private val activity: MainActivity) :
  ActivityResultCallback<Any?> {

  override fun onActivityResult(result: Any?) {
    result as LaunchResult
    val activity = this.activity
    val function0 = activity.pendingAction
    if (function0 != null) {
      function0.invoke()
    }
    activity.pendingAction = null
  }
}
