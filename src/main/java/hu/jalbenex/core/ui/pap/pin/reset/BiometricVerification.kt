/*
 * A PIN-reset view state that carries a pin string for the biometric verification step. Equality
 * and hashing use only pin, so two instances with the same pin compare equal and hash alike.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public class BiometricVerification(
  public val pin: String,
) : PinResetViewState() {
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is BiometricVerification) return false
    if (this.pin != other.pin) return false
    return true
  }

  override public fun hashCode(): Int {
    val result = pin.hashCode()
    return result
  }

  override public fun toString(): String = "BiometricVerification(" + "pin=" + pin + ")"
}
