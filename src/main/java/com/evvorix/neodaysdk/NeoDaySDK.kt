/*
 * Sets up networking once and serves two Compose views built from gateway calls. initialize builds
 * one OkHttp client whose interceptor adds the site-token, language and bearer headers to each
 * request, wraps it in Retrofit and installs it as the NetworkingModule endpoint provider.
 * authenticate then exchanges campaign credentials for the token that the interceptor reads. Both
 * create functions check for that token, fetch their data through endpoint() and pass it to a
 * private view controller. Calls must go initialize, then authenticate, then create; the token is
 * shared mutable state that signOut and the settings view's button clear.
 */
package com.evvorix.neodaysdk

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evvorix.neodaysdk.classes.NeoDaySDKConfig
import com.evvorix.neodaysdk.classes.NeoDayViewController
import com.evvorix.neodaysdk.components.authcore.model.AccessTokenError
import com.evvorix.neodaysdk.components.authcore.model.AccessTokenResponse
import com.evvorix.neodaysdk.components.authcore.networking.AuthCoreEndpoint
import com.evvorix.neodaysdk.components.coupon.model.CouponSlipModel
import com.evvorix.neodaysdk.components.coupon.network.CouponEndpoint
import com.evvorix.neodaysdk.components.customercard.model.CustomerCard
import com.evvorix.neodaysdk.components.customercard.network.CustomerCardEndpoint
import com.evvorix.neodaysdk.components.featureflags.networking.endpoints.FeatureFlagsEndpoint
import com.evvorix.neodaysdk.components.gamification.networking.GamificationEndpoint
import com.evvorix.neodaysdk.components.gamification.response.GamificationGetResultsResponse
import com.evvorix.neodaysdk.components.networking.converter.DateTimeTypeConverter
import com.evvorix.neodaysdk.components.networking.di.NetworkingModule
import com.evvorix.neodaysdk.components.networking.provider.EndpointProvider
import com.evvorix.neodaysdk.components.sitestyle.SiteStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.sitestyle.network.SiteStyleEndpoint
import com.evvorix.neodaysdk.components.userperson.model.PersonMe
import com.evvorix.neodaysdk.components.userperson.networking.UserPersonEndpoint
import com.google.gson.GsonBuilder
import flags.FeatureFlagManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry point of the NeoDay SDK: set it up with the host's config, sign the user in to the
 * campaign, then ask for the campaign's view.
 */
object NeoDaySDK {

    /**
     * Set only by initialize. Its gatewayConfig later supplies the client id and the site style
     * id, and whether it is non-null is what isInitialized reports.
     */
    private var config: NeoDaySDKConfig? = null

    /**
     * Used both by Retrofit's converter and by the error-body parsing in authenticate, so DateTime
     * fields go through DateTimeTypeConverter in both places.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeTypeConverter())
        .create()

    @Volatile
    private var accessToken: String? = null

    val isInitialized: Boolean get() = config != null

    /** True once a campaign sign-in succeeded, until signOut. */
    val isSignedIn: Boolean get() = accessToken != null

    /** Forgets the access token; the next screen has to sign in again. */
    fun signOut() {
        // Requests that start after this go out without an Authorization header. Views already
        // created keep the data they loaded.
        accessToken = null
    }

    /**
     * Points the SDK's endpoints at the gateway of [config]. Every call carries the site token and,
     * once signed in, the access token.
     */
    fun initialize(context: Context, config: NeoDaySDKConfig) {
        // Checked before any field changes, so a config without gatewayConfig throws
        // IllegalArgumentException and leaves the previous setup in place.
        val gatewayConfig = requireNotNull(config.gatewayConfig) { "NeoDaySDKConfig.gatewayConfig is required" }
        this.config = config
        // A token from an earlier initialize is dropped, so a newly configured gateway never
        // receives it.
        accessToken = null
        // The interceptor runs for every request and builds its headers from the values current at
        // that moment, so a token stored after initialize is still sent.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().apply {
                    // The header is left out when the site token is null.
                    gatewayConfig.xSiteToken?.let { header("X-Site-Token", it) }
                    // The locale tag's underscores become hyphens, so "en_US" goes out as "en-US".
                    // The locale comes from the config passed to this call.
                    config.preferredLocale?.let { header("Accept-Language", it.getLocaleTag().replace('_', '-')) }
                    accessToken?.let { header("Authorization", "Bearer $it") }
                }.build()
                chain.proceed(request)
            }
            .build()
        // Retrofit rejects a base URL without a trailing slash, so one is added when missing: a
        // gateway path ending in v1 becomes one ending in v1/.
        val baseUrl = gatewayConfig.gateway.toString().let { if (it.endsWith("/")) it else "$it/" }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        // Replaces any earlier provider. Each create call makes a fresh Retrofit service that runs
        // on this client.
        NetworkingModule.endpointProvider = object : EndpointProvider {
            override fun <T> create(service: Class<T>): T = retrofit.create(service)
        }
    }

    /**
     * Gets an access token for the campaign; the code is sent when the campaign asks for one.
     */
    suspend fun authenticate(campaignId: String, code: String?): AccessTokenResponse {
        // Throws IllegalStateException when initialize has not run.
        val gatewayConfig = checkNotNull(config?.gatewayConfig) { "NeoDaySDK.initialize was not called" }
        val body = hashMapOf(
            "grant_type" to "campaign_code",
            "client_id" to gatewayConfig.clientId,
            "campaign_id" to campaignId,
        )
        // When the code is null, the body has no "code" key at all.
        code?.let { body["code"] = it }
        // Only HttpException (a non-2xx reply) is turned into NeoDayAuthenticationException;
        // network and parsing errors propagate unchanged. A null result ends in the "No access
        // token returned" exception.
        val response = try {
            endpoint(AuthCoreEndpoint::class.java).getAccessToken(body)
        } catch (e: HttpException) {
            // The error body is parsed as AccessTokenError. If it is missing or not valid JSON,
            // runCatching yields null and the HTTP status message is used instead.
            val error = e.response()?.errorBody()?.string()?.let { text ->
                runCatching { gson.fromJson(text, AccessTokenError::class.java) }.getOrNull()
            }
            throw NeoDayAuthenticationException(error?.errorDescription ?: e.message(), e)
        } ?: throw NeoDayAuthenticationException("No access token returned", null)
        // Stored only on success, so a failed attempt keeps whatever token was there before.
        accessToken = response.accessToken
        return response
    }

    /**
     * Loads the feature flags and the site style, then the campaign's gamification results and the
     * user's coupon slips, and returns the view that shows them.
     */
    suspend fun createCampaignViewController(context: Context, campaignId: String): NeoDayViewController {
        // Throws IllegalStateException until authenticate has succeeded, and again after signOut.
        checkNotNull(accessToken) { "NeoDaySDK.authenticate was not called" }
        // The requests run one after another. If any of them throws, the exception reaches the
        // caller and no controller is built.
        val flags = endpoint(FeatureFlagsEndpoint::class.java).getFeatureFlags()
        // The flags go into the FeatureFlagManager singleton before the view exists.
        FeatureFlagManager.getInstance().update(flags.flags)
        // Null when the config has no siteStyleId; the view's colours then fall back to fixed
        // defaults.
        val siteStyle = config?.gatewayConfig?.siteStyleId?.let { id ->
            val response = endpoint(SiteStyleEndpoint::class.java).getSiteStyle(id)
            SiteStyle(response.id, response.styles)
        }
        val results = endpoint(GamificationEndpoint::class.java).getResultsByInstance(campaignId)
        val coupons = endpoint(CouponEndpoint::class.java).getCouponSlips().result.couponSlips
        // Only the application context is kept, because the controller holds it for colour lookups
        // for as long as it exists.
        return CampaignViewController(context.applicationContext, siteStyle, results, coupons)
    }

    /**
     * Loads the signed-in user's NeoDay profile and loyalty cards and returns the settings view
     * that shows them, with a sign-out button.
     */
    suspend fun createSettingsViewController(): NeoDayViewController {
        checkNotNull(accessToken) { "NeoDaySDK.authenticate was not called" }
        val person = endpoint(UserPersonEndpoint::class.java).getUserPersonMe()
        // A null response and a null card list both give an empty list, so the view shows no
        // cards.
        val cards = endpoint(CustomerCardEndpoint::class.java).getCustomerCard()?.cards.orEmpty()
        return SettingsViewController(person, cards)
    }

    /**
     * Each call asks the provider for a new service instance; nothing is cached here.
     */
    private fun <T> endpoint(service: Class<T>): T = NetworkingModule.provideEndpointProvider().create(service)

    /**
     * The campaign's gamification view on the site style's colours: the prizes won, the coupon
     * slips (a claimable one can be claimed, a claimed one shows its code), and a close button.
     */
    private class CampaignViewController(
        private val context: Context,
        private val siteStyle: SiteStyle?,
        private val results: GamificationGetResultsResponse,
        coupons: List<CouponSlipModel>,
    ) : NeoDayViewController {

        // Set by the host. It is null until then, and in that case Close does nothing.
        private var onDismissCallback: (() -> Unit)? = null

        // Compose state, so replacing the list after a claim recomposes the view.
        private val coupons = mutableStateOf(coupons)

        // The message shown under the coupons; null hides it.
        private val claimError = mutableStateOf<String?>(null)

        // Claims the slip on the gateway, then swaps in the returned slip by id. If no slip has
        // that id, the list stays the same. Errors propagate to the caller in CampaignView.
        private suspend fun claim(coupon: CouponSlipModel) {
            val claimed = endpoint(CouponEndpoint::class.java).claimCouponSlip(coupon.id).result.couponSlip
            coupons.value = coupons.value.map { if (it.id == claimed.id) claimed else it }
        }

        override val view: @Composable () -> Unit = { CampaignView() }

        override fun setOnDismissCallback(onDismissCallback: (() -> Unit)?) {
            this.onDismissCallback = onDismissCallback
        }

        // Resolves a palette mode at the DEFAULT tint. It returns null when there is no site style
        // or resolveColor gives null, and each caller supplies its own fallback colour.
        private fun color(mode: ColorStyleMode.ColorMode): Color? =
            siteStyle?.resolveColor(mode, ColorStyleMode.ColorModeTint.DEFAULT, context)?.let { Color(it) }

        @Composable
        private fun CampaignView() {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color(ColorStyleMode.ColorMode.WHITE) ?: Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The header is the gamification type, or empty text when the response has none.
                Text(
                    text = results.gamification?.type ?: "",
                    color = color(ColorStyleMode.ColorMode.PRIMARY) ?: Color.Black,
                )
                // One line per result, showing the prize title.
                results.results.forEach { result ->
                    Text(text = result.prize.title, color = color(ColorStyleMode.ColorMode.BLACK) ?: Color.Black)
                }
                // This scope is cancelled when the view leaves the composition, which also cancels
                // a claim in progress.
                val scope = rememberCoroutineScope()
                // Deleted slips are hidden; the rest keep the server's order.
                coupons.value.filterNot { it.isDeleted }.forEach { coupon ->
                    Text(text = coupon.title, color = color(ColorStyleMode.ColorMode.SECONDARY) ?: Color.Black)
                    // A claimable slip gets a Claim button. Otherwise its ticket code is shown if
                    // it has one, and a slip with neither shows only its title.
                    if (coupon.isClaimable()) {
                        Button(onClick = {
                            scope.launch {
                                // Success clears an earlier error. A failure sets the message,
                                // except a cancellation when the scope ends, which is not
                                // reported.
                                runCatching { claim(coupon) }
                                    .onSuccess { claimError.value = null }
                                    .onFailure { if (it !is CancellationException) claimError.value = "Could not claim the coupon" }
                            }
                        }) {
                            Text(text = "Claim")
                        }
                    } else if (coupon.ticket.code.isNotEmpty()) {
                        Text(text = coupon.ticket.code, color = color(ColorStyleMode.ColorMode.PRIMARY) ?: Color.Black)
                    }
                }
                claimError.value?.let { Text(text = it, color = Color.Red) }
                // Close only calls the host's callback; removing the view is up to the host.
                Button(onClick = { onDismissCallback?.invoke() }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = "Close")
                }
            }
        }
    }

    /** The user's NeoDay profile and loyalty cards, and a sign-out button. */
    private class SettingsViewController(
        private val person: PersonMe,
        private val cards: List<CustomerCard>,
    ) : NeoDayViewController {

        private var onDismissCallback: (() -> Unit)? = null

        override val view: @Composable () -> Unit = { SettingsView() }

        override fun setOnDismissCallback(onDismissCallback: (() -> Unit)?) {
            this.onDismissCallback = onDismissCallback
        }

        @Composable
        private fun SettingsView() {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // First and last name are joined by a space and null parts are skipped, so with
                // only a first name the line is just that name.
                Text(text = listOfNotNull(person.get("first_name"), person.get("last_name")).joinToString(" "))
                person.get("email")?.let { Text(text = it) }
                // Each card shows its tier name and card number on one line, then its state text
                // on the next.
                cards.forEach { card ->
                    Text(text = "${card.tier.name} ${card.identifier.value}")
                    Text(text = card.stateText)
                }
                // signOut runs before the callback, so the host already sees isSignedIn as false
                // when it is told to dismiss.
                Button(onClick = { signOut(); onDismissCallback?.invoke() }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = "Sign out")
                }
            }
        }
    }
}

/** The gateway refused to sign the user in to the campaign; the message is the gateway's reason. */
class NeoDayAuthenticationException(message: String, cause: Throwable?) : Exception(message, cause)
