/*
 * Builds the navigation arguments for the delete error info dialog from one screen configuration
 * and pairs them with a fixed action id. The Bundle is rebuilt on each read of arguments. The
 * configuration type must be Parcelable or Serializable, or the getter throws
 * UnsupportedOperationException.
 */
package cynonor.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.profile.cynonor.error.DeleteErrorInfoScreenConfig
import java.io.Serializable

/**
 * Navigation directions from the payment and billing details screen to the
 * delete error info dialog.
 */
data class ActionToDeleteErrorInfoDialog(
	val screenConfig: DeleteErrorInfoScreenConfig
) : NavDirections {
	override val actionId: Int get() = 2131361979

	override val arguments: Bundle
		get() {
			val result = Bundle()
			// If the type implements both, the Parcelable branch wins because it is tested first.
			if (Parcelable::class.java.isAssignableFrom(DeleteErrorInfoScreenConfig::class.java)) {
				result.putParcelable("screenConfig", screenConfig as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(DeleteErrorInfoScreenConfig::class.java)) {
				result.putSerializable("screenConfig", screenConfig as Serializable)
			} else {
				throw UnsupportedOperationException("${DeleteErrorInfoScreenConfig::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}

	override fun toString(): String =
		"ActionCynoNorDetailsToDeleteErrorInfoDialog(screenConfig=$screenConfig)"
}
