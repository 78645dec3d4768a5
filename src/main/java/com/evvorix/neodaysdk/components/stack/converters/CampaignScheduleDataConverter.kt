/*
 * Builds CampaignScheduleData from its JSON object, reading id directly and passing dateRange to
 * the context, which parses it into a Range.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.CampaignScheduleData
import java.lang.reflect.Type

class CampaignScheduleDataConverter : JsonDeserializer<CampaignScheduleData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignScheduleData? {
        // A null context is an error, while a null or JSON null element yields null.
        if (context == null) throw NullPointerException("context is null")
        if (json == null || json is JsonNull) return null
        json as JsonObject

        // id must be present, and an absent dateRange comes back null from the context.
        return CampaignScheduleData(
            id = json["id"].asString,
            dateRange = context.deserialize(json["dateRange"], CampaignScheduleData.Range::class.java)
        )
    }
}
