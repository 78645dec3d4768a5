package hu.jalbenex.core.data.network.model

/**
 * Body of a failed call: the backend's code for what went wrong.
 */
class NetworkErrorDto(
    val errorCode: String?,
)
