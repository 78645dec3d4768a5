/*
 * Describes the navigation action that takes the PIN change screen to the PIN reset screen,
 * carrying a PinResetData value. ActionPinChangeToPinReset reports the action id and builds a
 * fresh Bundle holding that value under the "data" key each time its arguments are read.
 */
package hu.jalbenex.core.ui.pap.pin.change

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import java.io.Serializable

@StabilityInferred(parameters = 1)
class PinChangeFragmentDirections private constructor() {
  class ActionPinChangeToPinReset(public val `data`: PinResetData) : NavDirections {
    override public val actionId: Int = R.id.action_pinChange_to_pinReset

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at the declared class PinResetData, not the runtime object, so every
        // instance takes the same branch, and Parcelable wins if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(PinResetData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinResetData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the action is constructed.
          throw UnsupportedOperationException(PinResetData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Two actions are equal only when their data values are equal, matching hashCode below.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionPinChangeToPinReset
      if (data != other.data) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = data.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionPinChangeToPinReset(data=$data)"
    }
  }

  public companion object
}
