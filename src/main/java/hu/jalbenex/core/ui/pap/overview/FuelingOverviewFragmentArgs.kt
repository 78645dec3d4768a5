/*
 * Rebuilds the fueling overview screen's one required argument, a PaymentBundle, from the Bundle
 * the screen was opened with. fromBundle throws rather than return an object with no payload.
 */
package hu.jalbenex.core.ui.pap.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

data class FuelingOverviewFragmentArgs(
  val paymentBundle: PaymentBundle
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FuelingOverviewFragmentArgs {
      // Set before reading so the payload is unparceled with this app's class loader; without it
      // the payload class could fail to load.
      bundle.setClassLoader(FuelingOverviewFragmentArgs::class.java.classLoader)
      val __paymentBundle : PaymentBundle?
      if (bundle.containsKey("paymentBundle")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
          __paymentBundle = bundle.get("paymentBundle") as PaymentBundle?
        } else {
          throw UnsupportedOperationException(PaymentBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentBundle == null) {
          throw IllegalArgumentException("Argument \"paymentBundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentBundle\" is missing and does not have an android:defaultValue")
      }
      return FuelingOverviewFragmentArgs(__paymentBundle)
    }
  }
}
