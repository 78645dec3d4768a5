/*
 * Builds a MediaType from a JSON object by handing its "type" member to the Gson context as
 * MediaTypeName and its "data" member as MediaTypeDataClass, so each part is parsed by whatever
 * Gson has registered for that type.
 */
package com.evvorix.neodaysdk.components.stdlib2.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.stdlib2.MediaTypeDataClass
import com.evvorix.neodaysdk.components.stdlib2.MediaTypeName
import java.lang.reflect.Type

class MediaTypeConverter : JsonDeserializer<MediaType> {
    override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
    ): MediaType? {
        // Both nested reads need the context, so a missing one fails the whole parse instead of
        // returning a partial value.
        context ?: throw Exception("Unable to parse MediaType. context is null.")

        return when {
            // An absent element or JSON null yields null; any other non-object element makes
            // asJsonObject throw.
            element != null && element !is JsonNull -> {
                val jsonObject: JsonObject = element.asJsonObject
                MediaType(context.deserialize(jsonObject["type"], MediaTypeName::class.java), context.deserialize(jsonObject["data"], MediaTypeDataClass::class.java))
            }
            else -> null
        }
    }

    companion object
}
