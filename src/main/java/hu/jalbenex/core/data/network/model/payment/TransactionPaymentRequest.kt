package hu.jalbenex.core.data.network.model.payment

/** Payload of SubscriptionApi; its fields come with the job that reads them. */
class TransactionPaymentRequest
