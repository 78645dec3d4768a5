/*
 * Forwards an intent and request code to the login result handler together with the held login
 * callback.
 */
package app.login.callback

import android.content.Intent
import callbacks.LoginCallback
import com.facebook.internal.CallbackManagerImpl

public class ResultForwarder(private val target: LoginResultHandler, private val callback: LoginCallback) :
  CallbackManagerImpl.a_2 {

  public override fun a(data: Intent?, requestCode: Int) {
    this.target.handle(requestCode, data, this.callback)
  }

}
