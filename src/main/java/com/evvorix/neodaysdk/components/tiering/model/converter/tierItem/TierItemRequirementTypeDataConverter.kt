/*
 * Parses the settings that go with a requirement type from a JSON object. Four snake_case keys
 * become Strings, and "point_minimum" and "point_maximum" are read as primitive ints, all through
 * the Gson context.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemRequirementTypeData
import java.lang.reflect.Type

class TierItemRequirementTypeDataConverter : JsonDeserializer<TierItemRequirementTypeData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierItemRequirementTypeData? {

        // Every field below needs the context, so the converter refuses to run without it, even
        // for JSON null input.
        if (context == null) {
            throw Exception("Unable to parse TierItemRequirementTypeData. context is null")
        }

        if (json == null || json is JsonNull) {
            return null
        }

        // For example, an object holding only "system_name" passes null elements to the context
        // for the other five keys, including both point bounds.
        val requirementTypeData = json.asJsonObject

        return TierItemRequirementTypeData(
            systemName = context.deserialize(
                requirementTypeData["system_name"], String::class.java
            ),
            blockID = context.deserialize(
                requirementTypeData["block_id"], String::class.java
            ),
            pointMinimum = context.deserialize(
                requirementTypeData["point_minimum"],
                Int::class.javaPrimitiveType
            ),
            pointMaximum = context.deserialize(
                requirementTypeData["point_maximum"], Int::class.javaPrimitiveType
            ),
            transactionStartDateInterval = context.deserialize(
                requirementTypeData["transaction_start_date_interval"], String::class.java
            ),
            stackID = context.deserialize(
                requirementTypeData["stack_id"], String::class.java
            )
        )

    }
}
