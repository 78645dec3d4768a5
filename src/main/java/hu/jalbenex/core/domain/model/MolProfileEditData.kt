package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.customer.CustomerResponse

/** The customer's personal data and the phone prefixes a number may start with (without the plus sign). */
data class MolProfileEditData(
    val customer: CustomerResponse,
    val validPhoneNumberPrefixes: List<String>,
)
