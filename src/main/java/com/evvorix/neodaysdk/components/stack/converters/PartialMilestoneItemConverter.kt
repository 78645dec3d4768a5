/*
 * Reads the four camelCase members stackID, achievedImage, upcomingImage and transferOvershot from
 * a JSON object into a PartialMilestoneItem. A missing or JSON null element gives null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.model.PartialMilestoneItem
import java.lang.reflect.Type

public class PartialMilestoneItemConverter : JsonDeserializer<PartialMilestoneItem?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): PartialMilestoneItem? {
        if (json == null || json is JsonNull) return null

        val jsonObject = json.asJsonObject
        // None of the four keys is optional. An absent key makes get return null and the following
        // accessor throws, so the whole item fails rather than being built with gaps.
        val stackID = jsonObject.get("stackID").asString
        val achievedImage = jsonObject.get("achievedImage").asString
        val upcomingImage = jsonObject.get("upcomingImage").asString
        val transferOvershot = jsonObject.get("transferOvershot").asBoolean

        return PartialMilestoneItem(
            stackID,
            achievedImage,
            upcomingImage,
            transferOvershot
        )
    }
}
