/*
 * Builds the navigation arguments for the PIN reset screen, storing a single PinResetData under
 * the key "data". It is stored as Parcelable if it implements that, otherwise as Serializable, and
 * otherwise the getter throws UnsupportedOperationException.
 */
package cynonor.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import java.io.Serializable

/**
 * Navigation directions from the payment and billing details screen to the
 * PIN reset screen.
 */
data class ActionToPinReset(
	val data: PinResetData
) : NavDirections {
	override val actionId: Int get() = 2131361981

	override val arguments: Bundle
		get() {
			val result = Bundle()
			if (Parcelable::class.java.isAssignableFrom(PinResetData::class.java)) {
				result.putParcelable("data", data as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(PinResetData::class.java)) {
				result.putSerializable("data", data as Serializable)
			} else {
				throw UnsupportedOperationException("${PinResetData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}

	override fun toString(): String =
		"ActionCynoNorDetailsToPinReset(data=$data)"
}
