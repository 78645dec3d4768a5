/*
 * Builds a Consumption from a JSON object. Four members are read directly, extended_from and
 * reason go through JsonFieldReader.optString, and created is handed to the Gson context, so the
 * DateTime adapter on that Gson instance does the parsing.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.JsonFieldReader
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.model.Consumption
import java.lang.reflect.Type
import org.joda.time.DateTime

public class ConsumptionConverter : JsonDeserializer<Consumption?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): Consumption? {
        // JSON null and a missing element both map to null.
        if (json == null || json is JsonNull) return null

        val obj = json.asJsonObject
        // consumption_id, account_id, value and state have no fallback. An absent key makes get
        // return null, and the accessor call then throws.
        val id = obj.get("consumption_id").asString
        val accountId = obj.get("account_id").asString
        val value = obj.get("value").asLong
        val extendedFrom = JsonFieldReader.optString("extended_from", obj)
        val reason = JsonFieldReader.optString("reason", obj)
        val created = context.deserialize<DateTime>(
            obj["created"],
            DateTime::class.java
        )
        val state = obj.get("state").asString

        return Consumption(id , accountId , value , extendedFrom , reason , created , state)
    }
}
