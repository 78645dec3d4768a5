/*
 * Builds a TierItem from a JSON object, handing each field to the Gson context with its target
 * type. The two list fields use type tokens for their element types. The visualisation block and
 * the Joda DateTime timestamps go through whatever adapters that Gson instance has, and the rest
 * are read as Strings.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItem
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierSetItemVisualization
import org.joda.time.DateTime
import java.lang.reflect.Type

class TierItemConverter: JsonDeserializer<TierItem> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierItem? {

        if (context == null) {
            throw Exception("Unable to parse TierItem. context is null.")
        }

        if (json == null || json is JsonNull) {
            return null
        }


        // Keys mix styles: "gracePeriod" is camelCase while most are snake_case, and the
        // visualization comes from "visualisation". Lookups are exact, so a key spelled any other
        // way just yields null.
        val tierItemObject = json.asJsonObject

        // New tokens are made on each call; their types carry List<TierItemRequirement> and
        // List<String>, which a plain List class would lose to erasure.
        val requirementType = TierItemRequirementListTypeToken().type
        val benefitsType = TierItemBenefitsListTypeToken().type

        return TierItem(
            id = context.deserialize(tierItemObject["id"], String::class.java),
            name = context.deserialize(tierItemObject["name"], String::class.java),
            benefits = context.deserialize(tierItemObject["benefits"], benefitsType),
            requirements = context.deserialize(
                tierItemObject["requirements"], requirementType
            ),
            tierSetID = context.deserialize(tierItemObject["tier_set_id"], String::class.java),
            gracePeriod = context.deserialize(
                tierItemObject["gracePeriod"], String::class.java
            ),
            visualization = context.deserialize(
                tierItemObject["visualisation"],
                TierSetItemVisualization::class.java
            ),
            createdAt = context.deserialize(tierItemObject["created_at"], DateTime::class.java),
            updatedAt = context.deserialize(tierItemObject["updated_at"], DateTime::class.java),
            segmentID = context.deserialize(tierItemObject["segment_id"], String::class.java),
        )
    }
}
