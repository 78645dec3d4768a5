package hu.jalbenex.core.ui.dashboard

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.DashboardInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.Customer
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import javax.inject.Inject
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
) {

    suspend fun loadDashboard(useCache: Boolean): NetworkInteractorResult<DashboardData> =
        withContext(Dispatchers.IO) { dashboardInteractor.loadDashboard(useCache) }

    /** Loads the customer and keeps it as the signed-in one; answers whether it was loaded. */
    suspend fun reloadCustomer(forceRefresh: Boolean): Boolean = withContext(Dispatchers.IO) {
        val result = customerInteractor.getCustomer(forceRefresh)
        if (result is NetworkInteractorResult.Success) {
            val stored = persistentDataSource.customer
            persistentDataSource.customer = Customer(
                result.data.customerID, stored?.employeeStatus, result.data.loyaltyProgramMemberId,
                stored?.enabledFeatures, result.data.defaultPaymentCardId)
            true
        } else {
            false
        }
    }
}
