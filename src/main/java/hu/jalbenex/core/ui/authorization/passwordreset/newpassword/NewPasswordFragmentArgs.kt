/*
 * Reads the required emailAddress navigation argument from a Bundle into a typed holder, and fails
 * fast with IllegalArgumentException when it is absent.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewPasswordFragmentArgs(
  val emailAddress: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewPasswordFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel values with this app's
      // classes.
      bundle.setClassLoader(NewPasswordFragmentArgs::class.java.classLoader)
      val __emailAddress : String?
      if (bundle.containsKey("emailAddress")) {
        __emailAddress = bundle.getString("emailAddress")
        // A key that is present but holds null is rejected, just like a missing key.
        if (__emailAddress == null) {
          throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
      }
      return NewPasswordFragmentArgs(__emailAddress)
    }
  }
}
