/*
 * Rebuilds the payment-failed dialog's single required argument from a navigation Bundle.
 * fromBundle checks three things in order: the "screenConfig" key exists, its declared type can be
 * carried in a Bundle, and the stored value is non-null. It throws on the first check that fails
 * and otherwise wraps the value in this data class.
 */
package hu.jalbenex.core.ui.pap.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PaymentFailedDialogFragmentArgs(
    val screenConfig: PaymentFailedDialogScreenConfig
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFailedDialogFragmentArgs {
            // The class loader is set before any read so that app-defined Parcelable classes can
            // be instantiated when the Bundle is unparcelled.
            bundle.classLoader = PaymentFailedDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("screenConfig")) {
                throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PaymentFailedDialogScreenConfig::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentFailedDialogScreenConfig::class.java)) {
                throw UnsupportedOperationException(PaymentFailedDialogScreenConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("DEPRECATION") val screenConfig = bundle.get("screenConfig") as PaymentFailedDialogScreenConfig?
                ?: throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
            return PaymentFailedDialogFragmentArgs(screenConfig)
        }
    }
}
