/*
 * Navigation action from the pin change screen to pin reset, carrying a PinResetData argument
 * under the key "data". The arguments bundle is built anew on each read.
 */
package pin.change.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import java.io.Serializable

data class ActionPinChangeToPinReset(
    val data: PinResetData
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_pinChange_to_pinReset

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both is stored as Parcelable. A
            // type implementing neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(PinResetData::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PinResetData::class.java)) {
                result.putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(PinResetData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
