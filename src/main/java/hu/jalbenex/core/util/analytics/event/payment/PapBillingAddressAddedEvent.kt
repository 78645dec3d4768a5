package hu.jalbenex.core.util.analytics.event.payment

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** A billing address was saved, a company's or a person's. */
class PapBillingAddressAddedEvent(val billingType: BillingType) : StrictAnalyticEvent("pap_billing_address_added") {
    override fun getParameters(): Map<String, Any?> = mapOf("billing_type" to billingType.name)

    @Suppress("EnumEntryName")
    enum class BillingType { company, personal }
}
