package app.di.factory

import android.content.Context
import com.squareup.moshi.Moshi
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.HeaderProvider
import hu.jalbenex.core.data.network.api.AuthorizationApi
import hu.jalbenex.core.data.network.api.CustomerApi
import hu.jalbenex.core.data.network.api.DashboardApi
import hu.jalbenex.core.data.network.api.FuelingApi
import hu.jalbenex.core.data.network.api.MileTorApi
import hu.jalbenex.core.data.network.api.LoyaltyApi
import hu.jalbenex.core.data.network.api.PasswordApi
import hu.jalbenex.core.data.network.api.PaymentApi
import hu.jalbenex.core.data.network.api.SubscriptionApi
// Inbox, contact, rate my shopping
import hu.jalbenex.core.data.network.api.CustomerCareApi
import hu.jalbenex.core.data.network.api.RateMyShoppingApi
import hu.jalbenex.core.data.network.interceptor.HeaderInterceptor
import hu.jalbenex.core.data.network.interceptor.ResponseInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
// Language
import hu.jalbenex.core.data.network.AzureBlobStorage
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The app's backend APIs: one Retrofit on the base_url string with an OkHttp client that adds the
 * app's headers to each request and sends the user to the update screen on HTTP 426.
 */
class ApiService(moshi: Moshi, context: Context, languageManager: LanguageManager) {

    private val application = context.applicationContext as CoreApplication

    private val client = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(HeaderInterceptor(application,
            HeaderProvider(application, application.persistentDataSource, languageManager)))
        .addInterceptor(ResponseInterceptor(application))
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(application.getString(R.string.base_url))
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    val authorizationApi: AuthorizationApi by lazy { retrofit.create(AuthorizationApi::class.java) }
    val passwordApi: PasswordApi by lazy { retrofit.create(PasswordApi::class.java) }
    val customerApi: CustomerApi by lazy { retrofit.create(CustomerApi::class.java) }
    // Dashboard
    val dashboardApi: DashboardApi by lazy { retrofit.create(DashboardApi::class.java) }
    val mileTorApi: MileTorApi by lazy { retrofit.create(MileTorApi::class.java) }
    // Rewards
    val loyaltyApi: LoyaltyApi by lazy { retrofit.create(LoyaltyApi::class.java) }
    val paymentApi: PaymentApi by lazy { retrofit.create(PaymentApi::class.java) }
    // Subscriptions
    val subscriptionApi: SubscriptionApi by lazy { retrofit.create(SubscriptionApi::class.java) }
    // Pay at the pump
    val fuelingApi: FuelingApi by lazy { retrofit.create(FuelingApi::class.java) }
    // Contact and rate my shopping
    val customerCareApi: CustomerCareApi by lazy { retrofit.create(CustomerCareApi::class.java) }
    val rateMyShoppingApi: RateMyShoppingApi by lazy { retrofit.create(RateMyShoppingApi::class.java) }
    // Language: the app's texts, as plain JSON text from the blob storage on the blob_storage_url string
    // (no app headers: it is not the app's backend).
    val azureBlobStorage: AzureBlobStorage by lazy {
        Retrofit.Builder()
            .baseUrl(application.getString(R.string.blob_storage_url))
            .client(OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(AzureBlobStorage::class.java)
    }

    private companion object {
        const val TIMEOUT_SECONDS = 30L
    }
}
