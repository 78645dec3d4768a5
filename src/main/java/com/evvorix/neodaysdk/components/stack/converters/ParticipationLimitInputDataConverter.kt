/*
 * Builds ParticipationLimitInputData from a JSON object with camelCase keys. limit and message are
 * read directly as an int and a string. countdownEndDate, timeUnit and visualisationOption are
 * passed to the Gson context, so their parsing depends on the adapters that Gson instance has for
 * DateTime, TimeUnit and VisualisationOption.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.model.ParticipationLimitInputData
import com.evvorix.neodaysdk.components.stack.model.TimeUnit
import com.evvorix.neodaysdk.components.stack.model.VisualisationOption
import java.lang.reflect.Type
import org.joda.time.DateTime

public class ParticipationLimitInputDataConverter :
    JsonDeserializer<ParticipationLimitInputData?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): ParticipationLimitInputData? {
        if (json == null || json is JsonNull) return null

        val jsonObject = json.asJsonObject
        // limit accepts a number or a numeric string such as "3". A missing key throws, because
        // get returns null.
        val limit = jsonObject.get("limit").asInt
        // A missing countdownEndDate key hands a null element to the context, which gives null
        // here rather than throwing. The same holds for timeUnit and visualisationOption, while a
        // missing message throws at asString.
        val countdownEndDate = context.deserialize<DateTime>(
            jsonObject["countdownEndDate"],
            DateTime::class.java
        )
        val timeUnit = context.deserialize<TimeUnit>(
            jsonObject["timeUnit"],
            TimeUnit::class.java
        )
        val visualisationOption = context.deserialize<VisualisationOption>(
            jsonObject["visualisationOption"],
            VisualisationOption::class.java
        )
        val message = jsonObject.get("message").asString

        return ParticipationLimitInputData(limit, countdownEndDate, timeUnit, visualisationOption, message)
    }
}
