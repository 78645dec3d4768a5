package hu.jalbenex.core.domain.model

/** A billing address as PaymentApi sends and receives it; its fields come with the billing job. */
class BillingAddressData
