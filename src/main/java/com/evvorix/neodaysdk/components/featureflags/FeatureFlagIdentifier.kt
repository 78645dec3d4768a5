/*
 * Wraps a feature flag's raw text key. Gson decodes it through FeatureFlagIdentifierConverter,
 * which accepts only JSON strings.
 */
package com.evvorix.neodaysdk.components.featureflags

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.featureflags.networking.converters.FeatureFlagIdentifierConverter

@JsonAdapter(FeatureFlagIdentifierConverter::class)
data class FeatureFlagIdentifier(val rawValue: String) {
    companion object
}
