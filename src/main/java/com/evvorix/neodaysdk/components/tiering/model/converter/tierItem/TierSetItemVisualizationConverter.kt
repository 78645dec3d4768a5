/*
 * Assembles the full visual description of one tier item from a JSON object. The background image,
 * the status badge, the name-and-icon badge, the progress text, the progress bar color, the
 * benefit color and an Int badge border radius are each read through the Gson context. For the
 * image and status-badge fields, the deserializer that runs is whichever one Gson holds for those
 * types, such as the converters for them in this package. A null or JSON-null input yields null,
 * while a non-object element makes asJsonObject throw.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemNameAndIconBadge
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemProgressBarColor
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemProgressText
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemStatusBadge
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierSetItemImage
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierSetItemVisualization
import java.lang.reflect.Type

class TierSetItemVisualizationConverter: JsonDeserializer<TierSetItemVisualization?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : TierSetItemVisualization? {
        if (context == null) {
            throw Exception("Unable to parse TierUserProgress. context is null")
        }

        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // Three keys differ from their properties: background feeds backgroundImage,
            // nameAndIconBadge feeds tierNameAndIconBadge, and statusBadge keeps its name. A
            // rename on either side has to be matched here.
            return TierSetItemVisualization(
                backgroundImage = context.deserialize(jsonObject.get("background"), TierSetItemImage::class.java),
                statusBadge = context.deserialize(jsonObject.get("statusBadge"), TierItemStatusBadge::class.java),
                tierNameAndIconBadge = context.deserialize(jsonObject.get("nameAndIconBadge"), TierItemNameAndIconBadge::class.java),
                tierProgressText = context.deserialize(jsonObject.get("tierProgressText"), TierItemProgressText::class.java),
                progressBarColor = context.deserialize(jsonObject.get("progressBarColor"), TierItemProgressBarColor::class.java),
                benefitColor = context.deserialize(jsonObject.get("benefitColor"), ColorStyleMode::class.java),
                tierBadgesBorderBorderRadius = context.deserialize(jsonObject.get("tierBadgesBorderBorderRadius"), Int::class.java)
            )
        } else {
            return null
        }
    }
}
