/*
 * Converts deep link identifiers to and from plain JSON strings. It hands back the shared instance
 * from DeepLinkIdentifier.identifierCache when the text is already known, and a fresh one
 * otherwise.
 */
package com.evvorix.neodaysdk.components.deeplink.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evvorix.neodaysdk.components.deeplink.model.DeepLinkIdentifier
import java.lang.reflect.Type

class DeepLinkIdentifierConverter: JsonDeserializer<DeepLinkIdentifier>, JsonSerializer<DeepLinkIdentifier> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DeepLinkIdentifier? {
        // Primitives are read as text, so a number 42 gives the raw value "42".
        val raw = json?.asString ?: return null
        if (raw in DeepLinkIdentifier.identifierCache) { return DeepLinkIdentifier.identifierCache[raw] }
        // Unknown values are built fresh and are not added to the cache.
        return DeepLinkIdentifier(raw)
    }

    override fun serialize(
        src: DeepLinkIdentifier?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val raw = src?.rawValue ?: ""
        return JsonPrimitive(raw)
    }
}
