/*
 * A PIN-reset view state for entering a PIN, with an optional string resource id for an error
 * message. The default of null means no error is shown.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public class EnterPin(
  @StringRes
  public val errorMessage: Int? = null,
) : PinResetViewState() {
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is EnterPin) return false
    if (this.errorMessage != other.errorMessage) return false
    return true
  }

  override public fun hashCode(): Int {
    // A null errorMessage hashes as 0, so EnterPin() always hashes to 0.
    var result = this.errorMessage
    var result_1 : Int = result ?: 0
    return result_1
  }

  override public fun toString(): String = "EnterPin(" + "errorMessage=" + errorMessage + ")"
}
