/*
 * Describes the navigation action to the quit-fueling dialog, putting its QuitFuelingDialogData
 * into a Bundle under the key "data" for the destination.
 */
package hu.jalbenex.core.ui.pap.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

class PinInputFragmentDirections private constructor() {
    data class ActionPinInputToQuitFuelingDialog(
        val data: QuitFuelingDialogData
    ) : NavDirections {
        override val actionId: Int = R.id.action_pinInput_to_quitFuelingDialog

        override val arguments: Bundle
            @CheckResult get() {
                val result = Bundle()
                // The check is made on the class, not the instance, so Parcelable wins whenever
                // the class implements it, even if it is also Serializable.
                if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Thrown on every read of arguments when the class supports neither type.
                    throw UnsupportedOperationException(QuitFuelingDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
