/*
 * Rebuilds the PIN screen's typed navigation argument from a Bundle. fromBundle reads the single
 * required typeOfPayment entry and checks that its type can be stored in a bundle. It rejects a
 * missing or null value with an exception before building the data class.
 */
package hu.jalbenex.core.ui.pap.pin.usebiometric

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class PinInputForUseBiometricsFragmentArgs (
    val typeOfPayment: TypeOfPayment
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinInputForUseBiometricsFragmentArgs {
            // The class loader is set first so the bundle can unmarshal a Parcelable or
            // Serializable value whose class belongs to this app.
            bundle.classLoader = PinInputForUseBiometricsFragmentArgs::class.java.classLoader
            val __typeOfPayment : TypeOfPayment?
            if (bundle.containsKey("typeOfPayment")) {
                // The check runs on the declared class, not on the stored value, so an unsupported
                // TypeOfPayment fails whenever the key is present.
                if (Parcelable::class.java.isAssignableFrom(TypeOfPayment::class.java) ||
                        Serializable::class.java.isAssignableFrom(TypeOfPayment::class.java)) {
                    __typeOfPayment = bundle.get("typeOfPayment") as TypeOfPayment?
                } else {
                    throw UnsupportedOperationException(TypeOfPayment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that maps to null is rejected just like a missing key, because the
                // property is non-nullable.
                if (__typeOfPayment == null) {
                    throw IllegalArgumentException("Argument \"typeOfPayment\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"typeOfPayment\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PinInputForUseBiometricsFragmentArgs(__typeOfPayment)
        }
    }
}
