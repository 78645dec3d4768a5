package hu.jalbenex.core.data.network.model.customer

/** The consents to change; consents not listed keep their value. */
class PatchCustomerConsentsRequest(
    val consents: List<Consent>,
)
