/*
 * Builds the badge styling of a tier item from a JSON object. Four colour fields are read as
 * ColorStyleMode and the tier icon as MediaType, each passed to the Gson context under its
 * camelCase key.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemNameAndIconBadge
import java.lang.reflect.Type

class TierItemNameAndIconBadgeConverter : JsonDeserializer<TierItemNameAndIconBadge> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierItemNameAndIconBadge? {

        // As in the other converters, a missing context throws before the JSON is even checked,
        // and a null or JSON null input returns null rather than an empty badge.
        if (context == null){
            throw Exception("Unable to parse TierItemNameAndIconBadge. context is null")
        }

        if (json == null || json is JsonNull){
            return null
        }

        // Any of the five keys may be absent; JsonObject's lookup then gives null, and that null
        // is what the context receives for the field.
        val tierItemNameAndIconBadgeObject = json.asJsonObject

        return TierItemNameAndIconBadge(
            badgeBackgroundColor = context.deserialize(
                tierItemNameAndIconBadgeObject["badgeBackgroundColor"], ColorStyleMode::class.java
            ),
            textColor = context.deserialize(
                tierItemNameAndIconBadgeObject["textColor"], ColorStyleMode::class.java
            ),
            tierIcon = context.deserialize(
                tierItemNameAndIconBadgeObject["tierIcon"], MediaType::class.java
            ),
            iconBackgroundColor = context.deserialize(
                tierItemNameAndIconBadgeObject["iconBackgroundColor"], ColorStyleMode::class.java
            ),
            iconColor = context.deserialize(
                tierItemNameAndIconBadgeObject["iconColor"], ColorStyleMode::class.java
            )
        )
    }

}
