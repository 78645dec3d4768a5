package hu.jalbenex.core.data.network.model.payment

/** Payload of PaymentApi; its fields come with the job that reads them. */
class BillingCountriesResponse
