package hu.jalbenex.core.domain.model.pap.billingaddress

/** What the billing address form does with the address: save a new one, or change a saved one. */
enum class BillingAddressAction { ADD, EDIT }
