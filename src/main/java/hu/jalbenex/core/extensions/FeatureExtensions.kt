package hu.jalbenex.core.extensions

import android.content.Context
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature

/** Whether [feature] is switched on for this build's market (listed in R.array.enabled_features). */
fun Context.isFeatureEnabled(feature: Feature): Boolean =
    feature.name in resources.getStringArray(R.array.enabled_features)
