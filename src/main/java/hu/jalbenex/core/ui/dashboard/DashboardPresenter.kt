package hu.jalbenex.core.ui.dashboard

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.AzureBlobStorageInteractor
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.DashboardInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.SubscriptionInteractor
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import app.di.factory.LanguageManager
import javax.inject.Inject
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dashboard's backend calls, made off the main thread: the home feed and the signed-in customer.
 */
class DashboardPresenter @Inject constructor(
    @ApplicationContext val context: Context,
    val dashboardInteractor: DashboardInteractor,
    private val customerInteractor: CustomerInteractor,
    val persistentDataSource: PersistentDataSource,
    // Language
    val azureBlobStorageInteractor: AzureBlobStorageInteractor,
    // Tier celebrations (tc)
    val subscriptionInteractor: SubscriptionInteractor,
) {

    suspend fun loadDashboard(useCache: Boolean): NetworkInteractorResult<DashboardData> =
        withContext(Dispatchers.IO) { dashboardInteractor.loadDashboard(useCache) }

    /** Loads the customer and keeps it as the signed-in one; answers whether it was loaded. */
    suspend fun reloadCustomer(forceRefresh: Boolean): Boolean = withContext(Dispatchers.IO) {
        val result = customerInteractor.getCustomer(forceRefresh)
        if (result is NetworkInteractorResult.Success) {
            persistentDataSource.keepCustomer(result.data)
            true
        } else {
            false
        }
    }

    /**
     * Tier celebrations (tc): loads the member's loyalty data afresh and keeps it; answers the tier it holds when that
     * is above the tier kept before (null: none kept before, not above, or not loaded).
     */
    suspend fun reloadMemberTier(): TierLevel? = withContext(Dispatchers.IO) {
        val kept = persistentDataSource.response?.let { TierLevel.fromName(it.tier.currentTier) }
        val fresh = (subscriptionInteractor.getLoyaltyMember() as? NetworkInteractorResult.Success)?.data?.let { TierLevel.fromName(it.tier.currentTier) }
        fresh?.takeIf { kept != null && it > kept }
    }

    // Language: the app's texts in its language from the blob storage. The copy kept in the language
    // file is asked for again only if it changed since it was fetched (its Last-Modified date, kept as the cached
    // texts' version); when nothing newer comes (not modified, offline, an error) the kept copy is applied.
    suspend fun loadTranslations(languageManager: LanguageManager) = withContext(Dispatchers.IO) {
        val cached = languageManager.readLanguageFile()
        val response = try {
            azureBlobStorageInteractor.azureBlobStorage.getLangJsonStr(LANGUAGE_VERSION, languageManager.getLanguageTag(),
                persistentDataSource.cachedTextsVersion?.takeIf { cached != null })
        } catch (e: IOException) {
            null
        }
        val fetched = response?.takeIf { it.isSuccessful }?.body()
        if (fetched != null) {
            languageManager.getLanguageFile().writeText(fetched)
            persistentDataSource.cachedTextsVersion = response.headers()["Last-Modified"]
        }
        languageManager.setTranslations(fetched ?: cached)
    }

    private companion object {
        /** The texts' version in the blob storage's paths, as the language file's name carries it (lang_v1_). */
        const val LANGUAGE_VERSION = "v1"
    }
}
