package hu.jalbenex.core.domain.interactor

import hu.jalbenex.core.data.network.model.NetworkErrorDto
import java.net.HttpURLConnection.HTTP_OK

/**
 * Outcome of an interactor's backend call.
 */
sealed class NetworkInteractorResult<out T> {
    /** The same outcome with a success's payload turned by transform; other outcomes stay as they are. */
    fun <R> map(transform: (T) -> R): NetworkInteractorResult<R> = when (this) {
        is OfflineResult -> OfflineResult(transform(data), fromCache)
        is Success -> Success(code, transform(data))
        is NoContent -> NoContent
        is HttpError -> this
        is Exception -> this
    }

    /** The same as [map]: a success's payload turned by transform, an offline result still offline. */
    fun <R> mapSuccess(transform: (T) -> R): NetworkInteractorResult<R> = map(transform)

    /** Hands this outcome, whatever it is, to block and returns what block makes of it. */
    fun <R> awaitOnAnyResult(block: (NetworkInteractorResult<T>) -> R): R = block(this)

    /** A 2xx answer with its payload. */
    open class Success<out T>(val code: Int, val data: T) : NetworkInteractorResult<T>() {
        val value: T get() = data
        val body: T get() = data
    }

    /** A payload had without a fresh answer of the backend; fromCache tells that it was the saved copy. */
    class OfflineResult<out T>(data: T, val fromCache: Boolean) : Success<T>(HTTP_OK, data)

    /** A 2xx answer without a payload. */
    object NoContent : NetworkInteractorResult<Nothing>()

    /** A non-2xx answer with the error body the backend sent, if it could be read. */
    class HttpError(val code: Int, val error: NetworkErrorDto?) : NetworkInteractorResult<Nothing>()

    /** The call failed before an answer came (no connection, unreadable body). */
    class Exception(val throwable: Throwable) : NetworkInteractorResult<Nothing>()
}
