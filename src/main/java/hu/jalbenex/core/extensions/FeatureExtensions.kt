package hu.jalbenex.core.extensions

import android.content.Context
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.data.network.model.customer.Feature

/**
 * Whether the signed-in customer has the feature switched on.
 */
fun Context.isFeatureEnabled(feature: Feature): Boolean =
    (applicationContext as? CoreApplication)?.persistentDataSource?.customer?.enabledFeatures?.contains(feature) == true
