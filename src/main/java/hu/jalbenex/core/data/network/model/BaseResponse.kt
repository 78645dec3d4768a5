package hu.jalbenex.core.data.network.model

/**
 * Envelope of every backend answer: the payload under "data", null when the call carries none.
 */
class BaseResponse<T>(
    val data: T?,
)
