/*
 * Turns a JSON object into a SiteStyleResponse. It reads id and title directly as strings and
 * hands the styles subtree to whatever deserializer the Gson context has for SiteStyleConfig.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.SiteStyleConfig
import com.evvorix.neodaysdk.components.sitestyle.response.SiteStyleResponse
import java.lang.reflect.Type

internal class SiteStyleResponseConverter
    : JsonDeserializer<SiteStyleResponse> {
    // A null or JSON null input yields null. A missing id or title makes get return null, so the
    // asString call throws.
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): SiteStyleResponse? =
        if ((json != null) && (json !is JsonNull)) {
            // asJsonObject throws for arrays and primitives, so only an object reaches the
            // constructor.
            json.asJsonObject.let { root ->
                SiteStyleResponse(
                    id = root.get("id").asString,
                    title = root.get("title").asString,
                    styles = context.deserialize(root.get("styles"), SiteStyleConfig::class.java)
                )
            }
        } else {
            null
        }
}
