/*
 * Builds navigation actions from the promotions consent screen, each pairing a navigation action
 * id with an argument bundle. Callers use the two companion factories and get back a
 * NavDirections, while the concrete private classes stay hidden. The navigation controller then
 * reads actionId and arguments. A fresh bundle is built on every read of arguments, and the
 * consent dialog config is stored under the screenConfig key.
 */
package hu.jalbenex.core.ui.consent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogScreenConfig
import java.io.Serializable

/**
 * The private constructor leaves the class as a namespace for its companion factories.
 */
class PromotionsFragmentDirections private constructor() {
    public companion object {
        /**
         * isSignUp defaults to false, so a bare call puts isSignUp=false into the bundle.
         */
        public fun navigateToLocationPermissionFragment(isSignUp: Boolean = false): NavDirections =
            NavigateToLocationPermissionFragment(isSignUp)

        public
        fun navigateToConsentRequestDialog(screenConfig: ConsentRequestDialogScreenConfig): NavDirections =
            NavigateToConsentRequestDialog(screenConfig)
    }

    private class NavigateToLocationPermissionFragment(
        val isSignUp: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToLocationPermissionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The string key is the name the receiving side must use to look the flag up.
                result.putBoolean("isSignUp", this.isSignUp)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact runtime classes, rather than using an is check, makes two directions
            // equal only when they are the same action class with the same flag.
            if (other == null || other::class != this::class) {
                return false
            }

            other as NavigateToLocationPermissionFragment

            if (isSignUp != other.isSignUp) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // The hash comes only from the field that equals compares, so equal instances hash
            // alike.
            var result = isSignUp.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToLocationPermissionFragment(isSignUp=$isSignUp)"
        }
    }

    private class NavigateToConsentRequestDialog(
        val screenConfig: ConsentRequestDialogScreenConfig,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToConsentRequestDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The config type is checked at runtime. Parcelable wins if the type implements
                // both interfaces and Serializable is the fallback. Any other type throws when
                // arguments is read, not when the direction is built.
                if (Parcelable::class.java.isAssignableFrom(ConsentRequestDialogScreenConfig::class.java)) {
                    result.putParcelable("screenConfig", this.screenConfig as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConsentRequestDialogScreenConfig::class.java)) {
                    result.putSerializable("screenConfig", this.screenConfig as Serializable)
                } else {
                    throw UnsupportedOperationException(ConsentRequestDialogScreenConfig::
                    class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) {
                return false
            }

            other as NavigateToConsentRequestDialog

            // Equality defers to the config's own equals.
            if (screenConfig != other.screenConfig) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = screenConfig.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToConsentRequestDialog(screenConfig=$screenConfig)"
        }
    }
}
