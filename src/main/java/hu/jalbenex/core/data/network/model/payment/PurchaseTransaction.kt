package hu.jalbenex.core.data.network.model.payment

/** Payload of FuelingApi.getTransaction; its fields come with the job that reads them. */
class PurchaseTransaction
