/*
 * Reacts to result codes from the signed-out flow: 101 stores the current time in persistent data,
 * 104 finishes the main activity, 103 starts the signed-out screen, and any other code is ignored.
 */
package app.main.ui

import android.content.Intent
import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.signedout.SignedOutActivity
import java.util.Calendar

public class SignedOutResultHandler(private val activity: MainActivity) :
  ActivityResultCallback<Any?> {

  override fun onActivityResult(result: Any?) {
    result as LaunchResult
    val activity = this.activity
    val resultCode = result.resultCode
    if (resultCode == 101) {
      val mainViewModel = activity.viewModel
      val timeInMillis = Calendar.getInstance().timeInMillis
      val persistentData = mainViewModel.persistentData
      persistentData.lastResultTimestamp = timeInMillis
      return
    }
    if (resultCode != 103) {
      if (resultCode != 104) {
        return
      }
      activity.finish()
      return
    }
    // The clear-task and new-task flags together empty the current task, so the signed-out screen
    // starts as the only activity in it.
    val intent = Intent(activity, SignedOutActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity.startActivity(intent)
  }
}
