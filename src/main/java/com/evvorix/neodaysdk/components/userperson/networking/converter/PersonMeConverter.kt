/*
 * Gson deserializer that reads the whole JSON object as a plain map and wraps it in PersonMe.
 */
package com.evvorix.neodaysdk.components.userperson.networking.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.userperson.model.PersonMe
import java.lang.reflect.Type

internal class PersonMeConverter : JsonDeserializer<PersonMe> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): PersonMe {
        // Without a context the fields fall back to an empty map, so userId ends up empty.
        @Suppress("UNCHECKED_CAST")
        val fields = context?.deserialize(json, Map::class.java) as Map<String, String>?
            ?: emptyMap()

        return PersonMe(fields = fields)
    }
}
