/*
 * Builds a TierAppLayout from a JSON object: background, header, pagination, benefits and benefit
 * tiles. Each section is passed back to the Gson context with its own visualization type, so this
 * converter only maps keys to sections and leaves each section's contents to the deserializer Gson
 * holds for it. The sections are read independently of one another. Null or JSON-null input gives
 * null.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierAppLayout
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierBenefitTilesVisualization
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetBackgroundVisualization
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetBenefitsVisualization
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetHeaderVisualization
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetPaginationVisualization
import java.lang.reflect.Type

class TierAppLayoutConverter: JsonDeserializer<TierAppLayout?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : TierAppLayout? {
        if (context == null) {
            throw Exception("Unable to parse TierUserProgress. context is null")
        }

        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // The JSON keys match the property names one to one. A section whose key is absent
            // reaches the context as a null element.
            return TierAppLayout(
                background = context.deserialize(jsonObject.get("background"), TierSetBackgroundVisualization::class.java),
                header = context.deserialize(jsonObject.get("header"), TierSetHeaderVisualization::class.java),
                pagination = context.deserialize(jsonObject.get("pagination"), TierSetPaginationVisualization::class.java),
                benefits = context.deserialize(jsonObject.get("benefits"), TierSetBenefitsVisualization::class.java),
                benefitTiles = context.deserialize(jsonObject.get("benefitTiles"), TierBenefitTilesVisualization::class.java)
            )
        } else {
            return null
        }
    }
}
