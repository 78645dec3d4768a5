package hu.jalbenex.core.util

import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import timber.log.Timber

/**
 * Receives the outcome of the Marketing Cloud SDK set-up started for [manager] and logs it.
 */
class MarketingCloudInitListener(
    private val manager: MarketingCloudManager,
) : (InitializationStatus) -> Unit {
    override fun invoke(status: InitializationStatus) {
        Timber.tag("MARKETING_CLOUD_MANAGER")
        Timber.d("SFMC initialization in ${manager.context}: $status")
    }
}
