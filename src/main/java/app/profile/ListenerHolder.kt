/*
 * Holds the profile screen's injected context, customer interactor, stored data and analytics.
 * Each of its three suspend methods passes straight to CustomerInteractor inside withContext, so
 * the interactor runs on the IO dispatcher and the caller resumes with its result.
 */
package app.profile

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The profile screen's dependencies (what ProfileDependenciesFactory builds): the customer calls,
 * the stored data and analytics. Calls run on Dispatchers.IO.
 */
class ListenerHolder @Inject constructor(
    @JvmField @ApplicationContext val context: Context,
    @JvmField val customerInteractor: CustomerInteractor,
    @JvmField val persistentDataSource: PersistentDataSource,
    @JvmField val analytics: AnalyticsManager,
) {
    /**
     * forceRefresh goes to the interactor unchanged; how it is honoured is decided there.
     */
    suspend fun getCustomer(forceRefresh: Boolean) = withContext(Dispatchers.IO) {
        customerInteractor.getCustomer(forceRefresh)
    }

    /**
     * Nothing here catches errors: an exception thrown by the interactor reaches the caller
     * through withContext.
     */
    suspend fun patchCommunicationChannel(channel: CommunicationChannel) = withContext(Dispatchers.IO) {
        customerInteractor.patchCommunicationChannel(channel)
    }

    suspend fun getActiveSurvey() = withContext(Dispatchers.IO) {
        customerInteractor.getActiveSurvey()
    }
}
