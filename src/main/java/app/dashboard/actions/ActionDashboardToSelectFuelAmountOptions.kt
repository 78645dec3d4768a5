/*
 * Builds the navigation request that opens the fuel amount options from the dashboard, packing its
 * PaymentBundle into the argument Bundle under the key paymentBundle.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

data class ActionDashboardToSelectFuelAmountOptions(
    val paymentBundle: PaymentBundle,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_dashboard_to_select_fuel_amount_options
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read of arguments, so changes made to one returned
            // Bundle do not reach the next.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
                result.putParcelable("paymentBundle", this.paymentBundle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
                result.putSerializable("paymentBundle", this.paymentBundle as Serializable)
            } else {
                // Reached only when PaymentBundle is neither Parcelable nor Serializable, and then
                // every read of arguments throws.
                throw UnsupportedOperationException(PaymentBundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
