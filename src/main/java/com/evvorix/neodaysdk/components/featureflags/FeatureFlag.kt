/*
 * Pairs a feature flag identifier with its on/off state. Gson decodes it through
 * FeatureFlagConverter, which reads the "key" and "value" fields.
 */
package com.evvorix.neodaysdk.components.featureflags

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.featureflags.networking.converters.FeatureFlagConverter

@JsonAdapter(FeatureFlagConverter::class)
data class FeatureFlag (
    @SerializedName("key")
    val identifier: FeatureFlagIdentifier,
    @SerializedName("value")
    val isEnabled: Boolean) {
}
