/*
 * Decodes a {"key", "value"} JSON object into a FeatureFlag. The key goes back to the Gson
 * context, so it passes through FeatureFlagIdentifierConverter, and the value is read as a
 * boolean.
 */
package com.evvorix.neodaysdk.components.featureflags.networking.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.featureflags.FeatureFlag
import com.evvorix.neodaysdk.components.featureflags.FeatureFlagIdentifier
import java.lang.reflect.Type

class FeatureFlagConverter: JsonDeserializer<FeatureFlag> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeatureFlag? {
        if (context == null) throw NullPointerException("context is null")
        if (json is JsonNull? || json == null) return null
        val obj = json.asJsonObject
        // A missing "value" field fails with a null pointer error, while a string "true" still
        // reads as true.
        return FeatureFlag(
            identifier = context.deserialize(obj["key"], FeatureFlagIdentifier::class.java),
            isEnabled = obj["value"].asBoolean
        )
    }
}
