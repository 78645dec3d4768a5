package app.login.callback

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * Delivers an activity result with a null callback.
 */
public class NullResultForwarder(
  private val target: LoginResultHandler,
) : CallbackManagerImpl.a_2 {

  /**
   * This forwards the result the same way as ResultForwarder, but handle always receives null in
   * place of a LoginCallback.
   */
  public override fun a(data: Intent?, requestCode: Int) {
    this.target.handle(requestCode, data, null)
  }
}
