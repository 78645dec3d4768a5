/*
 * Rebuilds the dialog's navigation argument from a Bundle. A non-null PaymentBundle is required
 * under the key "paymentBundle", and a missing key, a null value or an unstorable type each throws
 * instead of returning.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

data class SelectFuelAmountDialogFragmentArgs(
  val paymentBundle: PaymentBundle
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectFuelAmountDialogFragmentArgs {
      // The class loader is set before reading so the bundle can find the PaymentBundle class when
      // it unpacks the stored value.
      bundle.classLoader = SelectFuelAmountDialogFragmentArgs::class.java.classLoader
      val __paymentBundle : PaymentBundle?
      if (bundle.containsKey("paymentBundle")) {
        // Checked at run time on the class itself; a PaymentBundle that is neither Parcelable nor
        // Serializable could not have been stored, so reading is refused.
        if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
          // A key that is present but holds null is rejected too, with its own message.
          __paymentBundle = bundle.get("paymentBundle") as PaymentBundle?
          if (__paymentBundle == null) {
            throw IllegalArgumentException("Argument \"paymentBundle\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PaymentBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentBundle\" is missing and does not have an android:defaultValue")
      }
      return SelectFuelAmountDialogFragmentArgs(__paymentBundle)
    }
  }
}
