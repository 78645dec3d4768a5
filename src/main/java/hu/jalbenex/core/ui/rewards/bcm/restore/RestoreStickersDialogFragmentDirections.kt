/*
 * Builds the navigation action from the restore dialog to the error screen, packing the
 * RestoreStickersError into a Bundle under the errorType key. Callers use the companion factory,
 * and the arguments getter decides each time it is read whether the value goes in as a Parcelable
 * or a Serializable.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.errorhandling.ErrorType
import java.io.Serializable

class RestoreStickersDialogFragmentDirections private constructor() {
    data class ActionRestoreStickersToError(
        val errorType: ErrorType.RestoreStickersError
    ) : NavDirections {
        override val actionId: Int = R.id.actionRestoreStickersToError

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the outer ErrorType class, not on the subtype. Parcelable wins
                // when both apply, Serializable is the fallback, and if ErrorType is neither,
                // reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
                    result.putParcelable("errorType", this.errorType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
                    result.putSerializable("errorType", this.errorType as Serializable)
                } else {
                    throw UnsupportedOperationException(ErrorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionRestoreStickersToError(errorType: ErrorType.RestoreStickersError):
                NavDirections = ActionRestoreStickersToError(errorType)
    }
}
