/*
 * Describes the single navigation action from the pre-setup PIN screen to the quit-fueling dialog.
 * It packs the dialog's QuitFuelingDialogData into a Bundle under the key "data". The outer class
 * has a private constructor and an empty companion, so it only serves as a namespace for the
 * action class.
 */
package hu.jalbenex.core.ui.pap.pin.etc

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

@StabilityInferred(parameters = 1)
public class PreSetupPinFragmentDirections private constructor() {
  public companion object

  public class ActionPreSetupPinToQuitFuelingDialog(
    public val `data`: QuitFuelingDialogData,
  ) : NavDirections {
    /**
     * The action's destination and transition are identified by this resource id.
     */
    public override val actionId: Int = R.id.action_preSetupPin_to_quitFuelingDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          // This branch runs on every read of arguments, and it runs only when
          // QuitFuelingDialogData implements neither interface.
          throw UnsupportedOperationException(QuitFuelingDialogData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A new Bundle is built on each access, so changes made to a returned bundle are not seen
        // by later reads.
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionPreSetupPinToQuitFuelingDialog) return false
      if (this.`data` != other.`data`) return false
      return true
    }

    public override fun hashCode(): Int {
      // Equality depends on data alone, so hashing only data keeps equal actions hashing alike.
      val result = `data`.hashCode()
      return result
    }

    public override fun toString(): String = "ActionPreSetupPinToQuitFuelingDialog(" + "data=" +
        `data` + ")"
  }
}
