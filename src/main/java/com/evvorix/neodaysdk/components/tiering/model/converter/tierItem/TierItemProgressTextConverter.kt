/*
 * Reads the progress text settings of a tier item from a JSON object: the unit comes from
 * "progressUnit" as a String, and the colour is read as a ColorStyleMode via the Gson context.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemProgressText
import java.lang.reflect.Type

class TierItemProgressTextConverter : JsonDeserializer<TierItemProgressText> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierItemProgressText? {

        if (context == null) {
            throw Exception("")
        }

        if (json == null || json is JsonNull) {
            return null
        }

        val tierItemProgressTextObject = json.asJsonObject

        // The colour is stored as progressTextColor but read from the JSON key "textColor", the
        // same key name the badge converter uses for its own text colour.
        return TierItemProgressText(
            progressUnit = context.deserialize(
                tierItemProgressTextObject["progressUnit"], String::class.java
            ),
            progressTextColor = context.deserialize(
                tierItemProgressTextObject["textColor"], ColorStyleMode::class.java
            )
        )
    }

}
