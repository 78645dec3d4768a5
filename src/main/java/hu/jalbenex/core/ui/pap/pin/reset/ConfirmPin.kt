/*
 * A PIN-reset view state that keeps the first PIN entered, so that a second entry can be compared
 * with it. Equality and hashing depend only on firstPin.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public class ConfirmPin(
  public val firstPin: String,
) : PinResetViewState() {
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ConfirmPin) return false
    if (this.firstPin != other.firstPin) return false
    return true
  }

  override public fun hashCode(): Int {
    val result = firstPin.hashCode()
    return result
  }

  override public fun toString(): String = "ConfirmPin(" + "firstPin=" + firstPin + ")"
}
