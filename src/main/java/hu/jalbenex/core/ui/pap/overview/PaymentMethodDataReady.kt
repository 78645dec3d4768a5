/*
 * Carries the fetched payment methods, with the default card marked when known, and the Adyen
 * amount that was requested.
 */
package hu.jalbenex.core.ui.pap.overview

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

data class PaymentMethodDataReady(
    val paymentMethods: PaymentMethodsApiResponse,
    val amount: Amount
) : FuelingOverviewViewState()
