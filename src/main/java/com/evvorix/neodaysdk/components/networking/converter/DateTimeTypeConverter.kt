/*
 * A Gson deserializer that turns a JSON date value into a joda DateTime; NeoDaySDK registers it on
 * its Gson for DateTime fields.
 */
package com.evvorix.neodaysdk.components.networking.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import org.joda.time.DateTime
import java.lang.reflect.Type

/**
 * Reads an ISO-8601 date-time string (or epoch milliseconds) into a joda DateTime.
 */
class DateTimeTypeConverter : JsonDeserializer<DateTime?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime? {
        // A missing or JSON null value gives null instead of an exception.
        if (json == null || json is JsonNull) return null
        val primitive = json.asJsonPrimitive
        // A number is taken as epoch milliseconds, so 0 becomes the epoch start. Anything else
        // goes to DateTime.parse, which throws on text it can't read. asJsonPrimitive throws for
        // objects and arrays.
        return if (primitive.isNumber) DateTime(primitive.asLong) else DateTime.parse(primitive.asString)
    }
}
