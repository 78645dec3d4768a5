/*
 * Builds a CampaignVisualizationLabelText from a JSON object holding an identifier and a label.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualizationLabelText
import java.lang.reflect.Type

class CampaignVisualizationLabelTextConverter :
    JsonDeserializer<CampaignVisualizationLabelText> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignVisualizationLabelText? {
        // A null context throws, while a null or JSON null element yields null.
        if (context == null) throw NullPointerException("context is null")
        if (json == null || json is JsonNull) return null
        json as JsonObject

        // Both keys must be present as primitives, since asString throws otherwise, and a number
        // such as 5 comes back as "5".
        return CampaignVisualizationLabelText(
            identifier = json["identifier"].asString,
            label = json["label"].asString
        )
    }
}
