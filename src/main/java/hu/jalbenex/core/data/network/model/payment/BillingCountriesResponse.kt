package hu.jalbenex.core.data.network.model.payment

/**
 * A country a billing address may be in: its code, the key of its (remote) name, and whether the
 * company lookup by tax number serves it.
 */
class BillingCountriesResponse(val code: String, val copyKey: String, val isOptenReady: Boolean) {
    /** The text typed into the country search, which the suggestion list highlights. */
    @Transient
    var highlightedPart: String? = null
}
