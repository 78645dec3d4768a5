package hu.jalbenex.core.data.network.model.payment

import android.content.Context
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.Customer

/** The customer's billing addresses, as PaymentApi answers its billingAddress calls. */
class BillingAddressResponse(val billingAddresses: List<BillingAddressData>? = null) {

    /** The addresses, none when the answer has none. */
    val billingAddressList: List<BillingAddressData> get() = billingAddresses.orEmpty()

    /** Name and e-mail a new billing address starts with. */
    data class PersonalInformation(val fullName: String?, val email: String?)

    /**
     * The name and e-mail of the primary address (else the first one); without addresses, the
     * signed-in customer's own.
     */
    fun updatePersonalInformation(letters: Customer?, context: Context): PersonalInformation {
        val address = billingAddresses?.firstOrNull { it.primaryBillingAddress == true } ?: billingAddresses?.firstOrNull()
        return PersonalInformation(
            address?.fullName ?: letters?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") },
            address?.email ?: letters?.email,
        )
    }
}
