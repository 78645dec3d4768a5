/*
 * Parses a campaign schedule's date range into two Joda DateTime values, leaving the date format
 * to whatever DateTime adapter the Gson context uses.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.CampaignScheduleData
import org.joda.time.DateTime
import java.lang.reflect.Type

class CampaignScheduleDataRangeConverter : JsonDeserializer<CampaignScheduleData.Range> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignScheduleData.Range? {
        // A null context throws, while a null or JSON null range yields null.
        if (context == null) throw NullPointerException("context is null")
        if (json == null || json is JsonNull) return null
        json as JsonObject

        // Either date comes back null when its key is absent.
        return CampaignScheduleData.Range(
            startDate = context.deserialize<DateTime>(json["startDate"], DateTime::class.java),
            endDate = context.deserialize<DateTime>(json["endDate"], DateTime::class.java)
        )
    }
}
