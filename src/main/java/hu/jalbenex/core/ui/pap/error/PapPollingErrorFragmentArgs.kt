/*
 * Turns the navigation Bundle handed to the polling-error screen back into a typed
 * PapPollingErrorScreenConfig. All checks in fromBundle run before the object is built, so a
 * caller gets either a fully populated instance or an exception describing the problem.
 */
package hu.jalbenex.core.ui.pap.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PapPollingErrorFragmentArgs(
    val screenConfig: PapPollingErrorScreenConfig
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PapPollingErrorFragmentArgs {
            // Assigned first because get() may trigger unparcelling, which needs this module's
            // loader to find the config class.
            bundle.classLoader = PapPollingErrorFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("screenConfig")) {
                throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java) &&
                !Serializable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java)) {
                throw UnsupportedOperationException(PapPollingErrorScreenConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Bundle.get is deprecated in newer APIs, hence the suppression; it returns whatever
            // is stored, Parcelable or Serializable alike.
            @Suppress("DEPRECATION") val screenConfig = bundle.get("screenConfig") as PapPollingErrorScreenConfig?
                ?: throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
            return PapPollingErrorFragmentArgs(screenConfig)
        }
    }
}
