package hu.jalbenex.core.domain.model.pap.billingaddress

/** The screen the billing address form was opened from. */
enum class AddBillingAddressSource { PROFILE }
