/*
 * Builds a CampaignSchedule from its JSON object, keeping data as a raw, unparsed JsonObject.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.CampaignSchedule
import java.lang.reflect.Type

class CampaignScheduleConverter : JsonDeserializer<CampaignSchedule> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignSchedule? {
        // A null element or context yields null, but a JSON null element reaches the cast below
        // and throws.
        if (json == null || context == null) return null
        json as JsonObject

        return CampaignSchedule(
            id = json["id"].asString,
            name = json["name"].asString,
            data = json["data"].asJsonObject
        )
    }
}
