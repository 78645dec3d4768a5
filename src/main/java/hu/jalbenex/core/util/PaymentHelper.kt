package hu.jalbenex.core.util

import android.content.Context
import com.adyen.checkout.components.core.Amount
import hu.jalbenex.core.R

/** Payment amounts the app asks the backend's payment calls with. */
class PaymentHelper(private val context: Context) {
    /** The amount a stored card is checked with when the payment methods are listed (minor units). */
    val belowLimitValue: Int
        get() = context.resources.getInteger(R.integer.payment_below_limit_value)

    /** [belowLimitValue] in the payments' currency. */
    fun getAmount(): Amount = Amount().apply {
        currency = context.resources.getString(R.string.adyen_currency)
        value = belowLimitValue.toLong()
    }
}
