/*
 * Reads a TierProgressValue from a JSON object. minLabel, maxLabel, value and percentage are each
 * read as Int through the Gson context. A null or JSON-null input returns null.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierProgress

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierProgress.TierProgressValue
import java.lang.reflect.Type

class TierProgressValueConverter: JsonDeserializer<TierProgressValue?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : TierProgressValue? {
        if (context == null) {
            throw Exception("Unable to parse TierUserProgress. context is null")
        }

        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // Each number is taken as given. For
            // {"minLabel":0,"maxLabel":500,"value":250,"percentage":50} the result holds 0, 500,
            // 250 and 50. The percentage is read from the JSON and is never computed from value
            // and the bounds.
            return TierProgressValue(
                minLabel = context.deserialize(jsonObject.get("minLabel"), Int::class.java),
                maxLabel = context.deserialize(jsonObject.get("maxLabel"), Int::class.java),
                value = context.deserialize(jsonObject.get("value"), Int::class.java),
                percentage = context.deserialize(jsonObject.get("percentage"), Int::class.java)
            )
        } else {
            return null
        }
    }
}
