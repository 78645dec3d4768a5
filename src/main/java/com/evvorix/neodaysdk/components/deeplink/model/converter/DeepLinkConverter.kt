/*
 * Builds a DeepLink from a JSON object for Gson. The identifier field goes back through the Gson
 * context, and so through the adapter for DeepLinkIdentifier, while the data field goes to
 * DeepLink.parseData.
 */
package com.evvorix.neodaysdk.components.deeplink.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.deeplink.model.DeepLinkIdentifier
import java.lang.reflect.Type

class DeepLinkConverter: JsonDeserializer<DeepLink> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DeepLink? {
        if (context == null) throw Exception("Unable to parse DeepLink. context is null.")
        // JSON null and a missing element both give a null DeepLink rather than an error.
        if (json is JsonNull? || json == null) return null
        val obj = json.asJsonObject
        return DeepLink(
            identifier = context.deserialize(obj["identifier"], DeepLinkIdentifier::class.java),
            data = DeepLink.parseData(obj["data"])
        )
    }
}
