/*
 * Holds the list of feature flags returned by the flags endpoint. Gson builds it through
 * FeatureFlagsResponseConverter, which the annotation on the class names.
 */
package com.evvorix.neodaysdk.components.featureflags.networking.responses

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.featureflags.FeatureFlag
import com.evvorix.neodaysdk.components.featureflags.networking.converters.FeatureFlagsResponseConverter

@JsonAdapter(FeatureFlagsResponseConverter::class)
internal data class FeatureFlagsResponse(
	val flags: List<FeatureFlag>
)
