package hu.jalbenex.core.data.network.model.customercare

/** A message to customer care: its subject and text. */
class PostCustomerCareRequest(
    val subject: String,
    val message: String,
)
