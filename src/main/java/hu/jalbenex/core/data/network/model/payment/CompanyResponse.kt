package hu.jalbenex.core.data.network.model.payment

import hu.jalbenex.core.domain.model.BillingAddressData

/** The company registry's answer for a tax number: the company's name, tax number and address. */
class CompanyResponse(val companyName: String?, val taxNo: String?, val billingAddress: BillingAddressData?)
