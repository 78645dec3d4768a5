/*
 * Holds the isSignUp navigation argument, false by default; fromBundle reads the Boolean only when
 * NavArgsHelper reports the argument present.
 */
package ui.permission.location

import android.os.Bundle
import androidx.navigation.NavArgs
import app.click.NavArgsHelper

internal data class LocationServicesFragmentArgs(val isSignUp: Boolean = false) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationServicesFragmentArgs {
            return LocationServicesFragmentArgs((if (NavArgsHelper.hasArgument(bundle, "bundle", LocationServicesFragmentArgs::class.java, "")) bundle.getBoolean("") else false))
        }
    }
}
