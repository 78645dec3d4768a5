/*
 * Holds the navigation argument for the delete-error dialog and rebuilds it from a Bundle. The
 * required screenConfig key is read and cast. A missing key or a null value throws
 * IllegalArgumentException.
 */
package hu.jalbenex.core.ui.profile.cynonor.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class DeleteErrorInfoDialogFragmentArgs(
    val screenConfig: DeleteErrorInfoScreenConfig
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteErrorInfoDialogFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal this module's
            // config class.
            bundle.classLoader = DeleteErrorInfoDialogFragmentArgs::class.java.classLoader
            val __screenConfig : DeleteErrorInfoScreenConfig?
            if (bundle.containsKey("screenConfig")) {
                // A Bundle can only return Parcelable or Serializable values. Any other config
                // type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DeleteErrorInfoScreenConfig::class.java)
                    || Serializable::class.java.isAssignableFrom(DeleteErrorInfoScreenConfig::class.java)
                ) {
                    __screenConfig = bundle.get("screenConfig") as DeleteErrorInfoScreenConfig?
                } else {
                    throw UnsupportedOperationException(
                        DeleteErrorInfoScreenConfig::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__screenConfig == null) {
                    throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
            }
            return DeleteErrorInfoDialogFragmentArgs(__screenConfig)
        }
    }
}
