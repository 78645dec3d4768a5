package hu.jalbenex.core.util

import app.di.factory.DispatchingCallback
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus

/**
 * Receives the outcome of the Marketing Cloud SDK set-up started for [manager]:
 * [DispatchingCallback] (kind 0) handles it.
 */
class MarketingCloudInitListener(
    manager: MarketingCloudManager,
) : (InitializationStatus) -> Unit by DispatchingCallback(manager, 0)
