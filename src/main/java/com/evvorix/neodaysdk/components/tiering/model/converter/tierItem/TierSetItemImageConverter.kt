/*
 * Reads a TierSetItemImage from a JSON object. It takes a MediaType image, an Int border radius,
 * an Int stroke width and a ColorStyleMode stroke color, and passes each to the Gson context for
 * its declared type. Null or JSON-null input returns null. Any other non-object element makes
 * asJsonObject throw.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierSetItemImage
import java.lang.reflect.Type

class TierSetItemImageConverter: JsonDeserializer<TierSetItemImage?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : TierSetItemImage? {
        if (context == null) {
            throw Exception("Unable to parse TierSetItemImage. context is null")
        }

        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // jsonObject.get returns null for an absent key. That null goes straight to the
            // context and no default is put in its place.
            return TierSetItemImage(
                image = context.deserialize(jsonObject.get("image"), MediaType::class.java),
                borderRadius = context.deserialize(jsonObject.get("borderRadius"), Int::class.java),
                strokeWidth = context.deserialize(jsonObject.get("strokeWidth"), Int::class.java),
                strokeColor = context.deserialize(jsonObject.get("strokeColor"), ColorStyleMode::class.java)
            )
        } else {
            return null
        }
    }
}
