/*
 * Rebuilds the email-input screen's arguments from a navigation Bundle. The email address is
 * optional: a missing key gives null, so the screen can open without a prefilled address.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class EmailInputFragmentArgs(
  val emailAddress: String? = null
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EmailInputFragmentArgs {
      // Sets the class loader before any read so the Bundle can unparcel its contents.
      bundle.setClassLoader(EmailInputFragmentArgs::class.java.classLoader)
      val __emailAddress : String?
      if (bundle.containsKey("emailAddress")) {
        // A key that is present but holds null still yields null here.
        __emailAddress = bundle.getString("emailAddress")
      } else {
        __emailAddress = null
      }
      return EmailInputFragmentArgs(__emailAddress)
    }
  }
}
