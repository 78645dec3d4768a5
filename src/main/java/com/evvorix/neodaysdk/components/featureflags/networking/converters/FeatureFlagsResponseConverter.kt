/*
 * Decodes the feature flags response object by taking its "flags" array and letting the Gson
 * context turn it into a List<FeatureFlag>, so each entry goes through FeatureFlagConverter. The
 * class is internal, so it can only be used inside this module.
 */
package com.evvorix.neodaysdk.components.featureflags.networking.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.featureflags.FeatureFlag
import com.evvorix.neodaysdk.components.featureflags.networking.responses.FeatureFlagsResponse
import java.lang.reflect.Type

internal class FeatureFlagsResponseConverter: JsonDeserializer<FeatureFlagsResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeatureFlagsResponse? {
        if (context == null) throw NullPointerException("context is null")
        if (json is JsonNull? || json == null) return null
        // Any top-level element other than an object makes asJsonObject throw.
        val obj = json.asJsonObject
        // Captures the generic List<FeatureFlag> type for Gson
        val flagsType = object : TypeToken<List<FeatureFlag>>() {}.type
        return FeatureFlagsResponse(
            flags = context.deserialize(obj["flags"], flagsType)
        )
    }
}
