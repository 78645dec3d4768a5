/*
 * Builds a TierItemStatusBadge for Gson from a JSON object with the keys useOutlineVersion,
 * badgeBackgroundColor and textColor. Each value is handed back to the Gson context, so the
 * deserializers Gson holds for Boolean and ColorStyleMode read the nested values. A null or
 * JSON-null input gives null rather than a badge.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemStatusBadge
import java.lang.reflect.Type

class TierItemStatusBadgeConverter: JsonDeserializer<TierItemStatusBadge?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : TierItemStatusBadge? {
        // Every field is parsed through the context, so without one the method throws before it
        // looks at the JSON.
        if (context == null) {
            throw Exception("Unable to parse TierUserProgress. context is null")
        }

        // asJsonObject throws IllegalStateException for an array or a primitive, so only a JSON
        // object gets past this point to yield a badge.
        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            return TierItemStatusBadge(
                useOutlineVersion = context.deserialize(jsonObject.get("useOutlineVersion"), Boolean::class.java),
                badgeBackgroundColor = context.deserialize(jsonObject.get("badgeBackgroundColor"), ColorStyleMode::class.java),
                textColor = context.deserialize(jsonObject.get("textColor"), ColorStyleMode::class.java)
            )
        } else {
            return null
        }
    }
}
