package hu.jalbenex.core.ui.profile.cynonor.billing

import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.di.base.CoreViewState

/**
 * Sealed, so every state this screen can show is one of its subclasses.
 */
sealed class EditBillingAddressViewState : CoreViewState

/** The address was saved; the customer's billing addresses as the backend now holds them. */
data class BillingAddressSaved(val billingAddressResponse: BillingAddressResponse) : EditBillingAddressViewState()
