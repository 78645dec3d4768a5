/*
 * Rebuilds this screen's one required argument, a PaymentBundle, from a navigation Bundle.
 * fromBundle reads the "paymentBundle" key and throws instead of returning a partly filled object.
 * The data class then holds the value as a non-null property.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SelectFuelAmountOptionsFragmentArgs(
  val paymentBundle: PaymentBundle
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectFuelAmountOptionsFragmentArgs {
      // The loader must be set before get, so that a parcelled PaymentBundle can be unmarshalled
      // into its own class.
      bundle.classLoader = SelectFuelAmountOptionsFragmentArgs::class.java.classLoader
      val __paymentBundle : PaymentBundle?
      if (bundle.containsKey("paymentBundle")) {
        // This tests the declared class, not the stored value, so a PaymentBundle type that is
        // neither Parcelable nor Serializable makes every call throw before anything is read.
        if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
          __paymentBundle = bundle.get("paymentBundle") as PaymentBundle?
        } else {
          throw UnsupportedOperationException(PaymentBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key mapped to null is rejected too, so a value that has been constructed is
        // never null.
        if (__paymentBundle == null) {
          throw IllegalArgumentException("Argument \"paymentBundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentBundle\" is missing and does not have an android:defaultValue")
      }
      return SelectFuelAmountOptionsFragmentArgs(__paymentBundle)
    }
  }
}
