package hu.jalbenex.core.data.network.model

/**
 * Envelope of the customer and payment requests: the payload goes under "data".
 */
class BaseRequest<T>(
    val data: T,
)
