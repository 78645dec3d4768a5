/*
 * Bridges a result launcher's callback to the login responder, delivering the pair's first element
 * as result code and its second as intent under the login request code, then unregisters the
 * one-shot launcher and clears it.
 */
package app.login.callback

import android.content.Intent
import android.util.Pair
import com.facebook.internal.CallbackManagerImpl
import results.ResultCallback
import results.ResultLauncher

public class LauncherResultHandler(
  private val target: LoginResultHandler.LoginResultTarget,
  private val launcherHolder: ListenerHolder,
) : ResultCallback {

  override fun onResult(result: Any?) {
    result as Pair<*, *>
    val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
    val resultCode = (result.first as Number).toInt()
    val data = result.second as Intent?
    this.target.responder.handle(requestCode, resultCode, data)
    val launcher: ResultLauncher<Intent>? = this.launcherHolder.launcher
    if (launcher != null) {
      launcher.unregister()
    }
    this.launcherHolder.launcher = null
  }

}
