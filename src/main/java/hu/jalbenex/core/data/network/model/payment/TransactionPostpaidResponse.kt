package hu.jalbenex.core.data.network.model.payment

/** The fuel transaction a post-paid fuelling started. */
data class TransactionPostpaidResponse(val transactionId: String)
