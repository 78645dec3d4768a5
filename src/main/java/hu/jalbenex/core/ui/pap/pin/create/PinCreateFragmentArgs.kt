/*
 * Rebuilds the screen's single required PinCreateData argument from a navigation Bundle, throwing
 * instead of returning a partly filled object.
 */
package hu.jalbenex.core.ui.pap.pin.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.PinCreateData
import java.io.Serializable

internal data class PinCreateFragmentArgs(
    val pinCreateData: PinCreateData
) : NavArgs {
    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinCreateFragmentArgs {
            // The class loader lets the Bundle find the app's PinCreateData class when unpacking
            // it.
            bundle.classLoader = PinCreateFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pinCreateData")) {
                throw IllegalArgumentException("Required argument \"pinCreateData\" is missing and does not have an android:defaultValue")
            }
            // This runtime check throws unless PinCreateData is Parcelable or Serializable, the
            // only forms a Bundle can hold here.
            if (!Parcelable::class.java.isAssignableFrom(PinCreateData::class.java) &&
                !Serializable::class.java.isAssignableFrom(PinCreateData::class.java)) {
                throw UnsupportedOperationException(PinCreateData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null also throws, so the returned args always hold
            // non-null data.
            val pinCreateData = bundle.get("pinCreateData") as PinCreateData?
                ?: throw IllegalArgumentException("Argument \"pinCreateData\" is marked as non-null but was passed a null value.")
            return PinCreateFragmentArgs(pinCreateData)
        }
    }
}
