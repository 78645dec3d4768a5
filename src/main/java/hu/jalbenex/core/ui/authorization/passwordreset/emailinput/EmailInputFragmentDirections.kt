/*
 * Describes the move from the email-input screen to the new-password screen. The action id picks
 * the route, and the email travels in a Bundle under the key "emailAddress".
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 1)
public class EmailInputFragmentDirections {
  public data class NavigateToNewPassword(
    public val emailAddress: String
  ) : NavDirections {
    public override val actionId: Int
      get() = hu.jalbenex.app.digicard.R.id.action_emailInputFragment_to_newPassword

    public override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle from the current email.
        val result = Bundle()
        result.putString("emailAddress", this.emailAddress)
        return result
      }
  }

  public companion object
}
