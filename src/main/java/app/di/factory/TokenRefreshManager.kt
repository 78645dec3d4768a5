/*
 * Serialises token refreshes and throttles them. Each caller takes the manager's lock and either
 * skips the refresh, when the last successful one is less than a minute old, or launches
 * performRefresh on the main dispatcher and blocks on a CompletableFuture until it completes.
 * performRefresh and retryRefresh recurse with growing delays, and completeRefresh finishes the
 * no-token, 401 and exhausted cases. Progress is posted to tokenRefreshState.
 */
package app.di.factory

import android.os.Looper
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.AuthorizationInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult as ApiResult
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Provides the ability to wait for the end of the token refresh process.
 */
class TokenRefreshManager internal constructor(
    private val persistentDataSource: PersistentDataSource,
    private val tokenRefreshState: TokenRefreshStateLiveData,
    private val authorizationInteractor: AuthorizationInteractor,
    private val languageManager: LanguageManager
) {
    /**
     * SupervisorJob keeps one failed refresh coroutine from cancelling the scope for later
     * refreshes.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    
    /**
     * Waits until the end of the refresh process.
     * Calls are handled one at a time; a refresh is skipped if the last successful one
     * happened within [MIN_REFRESH_INTERVAL_MS]. When called from the main thread the work runs on a new thread.
     * @return [DefaultSettings] if the refresh was successful or skipped, [TokenRefreshSuccess] if there was
     * no token or the server answered 401, [TokenRefreshFailure] if all attempts failed
     */
    suspend fun awaitTokenRefresh(): TokenRefreshResult = suspendCoroutine { continuation ->
        val refreshBlock = {
            synchronized(this@TokenRefreshManager) {
                val lastRefresh = lastRefreshTimeMillis
                // For example, a success at 10:00:00 makes calls until 10:01:00 skip the refresh.
                // The timestamp lives in the companion, so it is shared by every instance.
                if (lastRefresh != null && lastRefresh > System.currentTimeMillis() - MIN_REFRESH_INTERVAL_MS) {
                    Timber.tag("SERVICECALLTAG")
                    Timber.d("Token refresh skipped")
                    continuation.resume(DefaultSettings)
                    tokenRefreshState.postValue(InstanceHolder)
                } else {
                    Timber.tag("SERVICECALLTAG")
                    Timber.d("Token refresh started")

                    val refreshToken = persistentDataSource.getTokenResponse()
                    val future = CompletableFuture<TokenRefreshResult>()

                    coroutineScope.launch {
                        performRefresh(refreshToken, future, 1)
                    }

                    // performRefresh runs on Dispatchers.Main, so blocking the main thread here
                    // would never complete. That is why refreshBlock moves to a new thread when it
                    // is called on the main thread.
                    val tokenRefreshResult = future.join()
                    continuation.resume(tokenRefreshResult)
                    if (tokenRefreshResult is DefaultSettings) {
                        // Only a DefaultSettings outcome records the time, so failed or logged-out
                        // refreshes are retried on the next call. This still happens inside the
                        // lock, so the next caller sees it.
                        lastRefreshTimeMillis = System.currentTimeMillis()
                    }
                }
            }
        }

        // The refresh blocks while waiting, so it must not run on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread(refreshBlock).start()
        } else {
            refreshBlock()
        }
    }
    
    private suspend fun performRefresh(
        tokenResponse: TokenResponse?,
        future: CompletableFuture<TokenRefreshResult>,
        attempt: Int
    ) {
        if (tokenResponse == null) {
            completeRefresh(future, true)
            return
        }
        val request = tokenResponse.createTokenRefreshRequest(languageManager.getLanguageCode(),
            persistentDataSource.getRefreshTokenStore() != null)
        when (val result = authorizationInteractor.refreshToken(request)) {
            is ApiResult.Success -> {
                Timber.tag("SERVICECALLTAG")
                Timber.d("Token refresh success")
                persistentDataSource.saveResponseToken(result.data)
                future.complete(DefaultSettings)
                tokenRefreshState.postValue(InstanceHolder)
            }
            is ApiResult.HttpError -> {
                retryRefresh(result.code, attempt, future, tokenResponse)
            }
            else -> retryRefresh(null, attempt, future, tokenResponse)
        }
    }

    private suspend fun retryRefresh(
        code: Int?,
        attempt: Int,
        future: CompletableFuture<TokenRefreshResult>,
        tokenResponse: TokenResponse?
    ) {
        // A 401 clears the saved token and ends the refresh immediately, with no retries.
        if (code != null && code == 401) {
            completeRefresh(future, true)
            return
        }

        // The delays are 500, 1500 and 3000 ms, so retries start 0.5 s, 2 s and 5 s after the
        // first failure. The fourth failed attempt finds no delay and ends in TokenRefreshFailure.
        val delayMs = RETRY_DELAYS_MS.getOrNull(attempt - 1)
        if (delayMs == null) {
            completeRefresh(future, false)
            return
        }

        // TokenRefreshStarted is posted only once per refresh, on the first failure, not on each
        // retry.
        if (attempt == 1) {
            tokenRefreshState.postValue(TokenRefreshStarted)
        }

        delay(delayMs)
        performRefresh(tokenResponse, future, attempt + 1)
    }

    private fun completeRefresh(future: CompletableFuture<TokenRefreshResult>, logout: Boolean) {
        if (logout) persistentDataSource.saveResponseToken(null)

        // The logout path, covering no token and a 401, yields TokenRefreshSuccess after the saved
        // token is cleared.
        val refreshResult = if (logout) TokenRefreshSuccess else TokenRefreshFailure
        future.complete(refreshResult)
        tokenRefreshState.postValue(InstanceHolder)
    }

    companion object {
        private const val MIN_REFRESH_INTERVAL_MS = 60000L
        /**
         * Each entry is the gap between the cumulative retry points of 500, 2000 and 5000 ms.
         */
        private val RETRY_DELAYS_MS = arrayOf(500L, 2000L - 500L, 5000L - 2000L)
        private var lastRefreshTimeMillis: Long? = null
    }
}
