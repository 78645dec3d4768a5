/*
 * Turns each Retrofit call into a NetworkInteractorResult: perform maps a 2xx with data to
 * Success, a 2xx without data to NoContent, other codes to HttpError with the parsed error body,
 * and I/O or runtime failures to Exception, while execute adds one retry after a 401 through the
 * injected TokenRefreshManager.
 */
package hu.jalbenex.core.domain.interactor

import app.di.factory.DefaultSettings
import app.di.factory.TokenRefreshManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.NetworkErrorDto
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Runs backend calls and turns their answers into [NetworkInteractorResult]s. A call answered 401
 * (stale access token) waits for one token refresh and, when it succeeded, is made once more with
 * the new token.
 */
abstract class BaseInteractor {

    /** Set by the DI component; a Provider, since the refresh itself goes through an interactor. */
    @Inject
    lateinit var tokenRefreshManager: Provider<TokenRefreshManager>

    protected suspend fun <T> execute(
        refreshOnUnauthorized: Boolean = true,
        call: suspend () -> Response<BaseResponse<T>>,
    ): NetworkInteractorResult<T> {
        val result = perform(call)
        // The retry needs all four conditions: it is allowed, the code is 401, the manager was
        // injected, and the awaited refresh answered DefaultSettings; otherwise the first result
        // stands.
        if (refreshOnUnauthorized && result is NetworkInteractorResult.HttpError && result.code == HTTP_UNAUTHORIZED &&
            ::tokenRefreshManager.isInitialized &&
            tokenRefreshManager.get().awaitTokenRefresh() == DefaultSettings
        ) {
            // The second result is returned whatever it is, so a repeated 401 does not start
            // another refresh.
            return perform(call)
        }
        return result
    }

    private suspend fun <T> perform(call: suspend () -> Response<BaseResponse<T>>): NetworkInteractorResult<T> =
        try {
            val response = call()
            if (response.isSuccessful) {
                val data = response.body()?.data
                if (data == null) NetworkInteractorResult.NoContent else NetworkInteractorResult.Success(response.code(), data)
            } else {
                NetworkInteractorResult.HttpError(response.code(), readError(response))
            }
        } catch (e: IOException) {
            NetworkInteractorResult.Exception(e)
        } catch (e: CancellationException) {
            // Kotlin's CancellationException is a RuntimeException, so it is rethrown first to
            // keep a cancelled coroutine from becoming an Exception result.
            throw e
        } catch (e: RuntimeException) {
            NetworkInteractorResult.Exception(e)
        }

    private fun readError(response: Response<*>): NetworkErrorDto? =
        try {
            response.errorBody()?.string()?.let { errorAdapter.fromJson(it) }
        } catch (e: IOException) {
            // An unreadable error body still gives an HttpError with its code, just with a null
            // error.
            null
        }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
        val errorAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(NetworkErrorDto::class.java)
    }
}
