/*
 * Decodes a feature flag key from JSON. It accepts only string primitives and returns null, not an
 * error, for anything else.
 */
package com.evvorix.neodaysdk.components.featureflags.networking.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.featureflags.FeatureFlagIdentifier
import java.lang.reflect.Type

class FeatureFlagIdentifierConverter: JsonDeserializer<FeatureFlagIdentifier> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeatureFlagIdentifier? {
        if (context == null) throw NullPointerException("context is null")
        if (json is JsonNull? || json == null) return null
        // Arrays and objects stop here, and numbers and booleans stop at the string check below,
        // so a key of 5 gives null.
        if (!json.isJsonPrimitive) return null
        val flag = json.asJsonPrimitive
        if (!flag.isString) return null
        val raw = flag.asString
        return FeatureFlagIdentifier(raw)
    }
}
