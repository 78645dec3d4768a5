/*
 * Checks that an API call made with an expired access token triggers a single token refresh and
 * then succeeds. The test signs in through the app's own Hilt components: it fetches the backend's
 * public key, encrypts the password with it, logs in and saves the returned tokens. It then makes
 * the backend expire access tokens and loads the customer. It expects that call to succeed, the
 * backend to count one refresh and the stored access token to change. Network calls run on the IO
 * dispatcher while the main looper is pumped.
 */
package cz.ixnorel.move

import android.os.Looper
import android.util.Base64
import app.di.factory.TokenRefreshManager
import backend.Backend
import hu.jalbenex.core.data.network.model.auth.LoginResult
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.EncryptionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = AppScreens.startBackend()
        // The last refresh's time is static: one made by an earlier test in this JVM would skip this test's.
        TokenRefreshManager::class.java.getDeclaredField("lastRefreshTimeMillis").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun aRequestWithAStaleAccessTokenIsRefreshedOnceAndRetried() {
        AppScreens.launch()
        val app = RuntimeEnvironment.getApplication() as CzApplication
        val component = app.generatedComponent() as DaggerCzApplication_HiltComponents_SingletonC.SingletonCImpl
        val authorization = component.authorizationInteractor()
        val persistent = app.persistentDataSource

        val key = (onBackground { authorization.getPublicKey() } as NetworkInteractorResult.Success).data as PublicKeyResponse
        // The password is sent encrypted with the backend's public key and encoded as Base64
        // without line breaks.
        val password = Base64.encodeToString(EncryptionUtil.encrypt(key.publicKey, "Secret123!"), Base64.NO_WRAP)
        val login = onBackground { authorization.loginUser(LoginUserNativeRequest("move-android", "anna.novak@example.com", password)) }
        persistent.saveResponseToken(((login as NetworkInteractorResult.Success).data as LoginResult).tokens)
        // Kept so the test can show that the refresh replaced it.
        val staleToken = persistent.getTokenResponse()!!.accessToken

        backend.expireAccessTokens()
        val customer = onBackground { component.customerInteractor().getCustomer() }

        assertTrue(customer.toString(), customer is NetworkInteractorResult.Success)
        assertEquals("anna.novak@example.com", (customer as NetworkInteractorResult.Success).data.email)
        // Exactly one refresh: retrying the refresh or refreshing more than once would raise the
        // count.
        assertEquals(1, backend.refreshCount())
        assertNotEquals(staleToken, persistent.getTokenResponse()!!.accessToken)
    }

    /** Runs the call off the main thread while the main looper runs, as the app's refresh needs. */
    private fun <T> onBackground(call: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { call() }
        // Polled every 10 ms with no cap, so a call that never completes hangs the test.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getCompleted rethrows the coroutine's exception if the call failed.
        return result.getCompleted()
    }
}
