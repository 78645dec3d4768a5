package hu.jalbenex.core.ui.profile.cynonor

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.di.base.CoreViewState

/** States of the payment details screen. */
sealed class CynoNorDetailsViewState : CoreViewState

object Init : CynoNorDetailsViewState()

object Loading : CynoNorDetailsViewState()

/** The stored cards (the default marked) and the billing addresses; null where a load failed. */
data class PaymentDetailsDataReady(
    val paymentMethods: PaymentMethodsApiResponse?,
    val billingAddress: BillingAddressResponse?,
) : CynoNorDetailsViewState()
