/*
 * Reads the TypeOfPayment that the reset-PIN dialog receives out of a navigation Bundle;
 * fromBundle throws rather than ever returning a partially filled object.
 */
package hu.jalbenex.core.ui.pap.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class ResetYourPinDialogFragmentArgs(
    val typeOfPayment: TypeOfPayment
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetYourPinDialogFragmentArgs {
            bundle.classLoader = ResetYourPinDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("typeOfPayment")) {
                throw IllegalArgumentException("Required argument \"typeOfPayment\" is missing and does not have an android:defaultValue")
            }
            // An enum passes this check because every Java enum is Serializable, which is why the
            // message lists enums alongside Parcelable and Serializable.
            if (!Parcelable::class.java.isAssignableFrom(TypeOfPayment::class.java) &&
                !Serializable::class.java.isAssignableFrom(TypeOfPayment::class.java)) {
                throw UnsupportedOperationException(TypeOfPayment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value stored under the key but of another type fails at this cast with
            // ClassCastException, while an explicit null reaches the elvis branch; the earlier
            // containsKey check keeps an absent key and a null value apart.
            @Suppress("DEPRECATION") val typeOfPayment = bundle.get("typeOfPayment") as TypeOfPayment?
                ?: throw IllegalArgumentException("Argument \"typeOfPayment\" is marked as non-null but was passed a null value.")
            return ResetYourPinDialogFragmentArgs(typeOfPayment)
        }
    }
}
