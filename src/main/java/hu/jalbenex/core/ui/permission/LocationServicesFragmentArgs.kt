/*
 * Holds the isSignUp navigation argument and rebuilds it from a Bundle, giving false when the key
 * is absent.
 */
package hu.jalbenex.core.ui.permission

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocationServicesFragmentArgs(
    val isSignUp: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationServicesFragmentArgs {
            // Sets the class loader before any read, so stored values unmarshal with this module's
            // classes.
            bundle.classLoader = LocationServicesFragmentArgs::class.java.classLoader
            val __isSignUp : Boolean
            if (bundle.containsKey("isSignUp")) {
                __isSignUp = bundle.getBoolean("isSignUp")
            } else {
                __isSignUp = false
            }
            return LocationServicesFragmentArgs(__isSignUp)
        }
    }
}
