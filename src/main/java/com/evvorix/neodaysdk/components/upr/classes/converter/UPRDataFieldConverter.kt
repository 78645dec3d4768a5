/*
 * Builds a UPRDataField from a JSON object, passing id and name as strings and handing the
 * data_field_type value to the Gson context, which resolves it with whatever adapter is registered
 * for UPRDataFieldType.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.upr.classes.UPRDataField
import com.evvorix.neodaysdk.components.upr.classes.UPRDataFieldType
import java.lang.reflect.Type

internal class UPRDataFieldConverter : JsonDeserializer<UPRDataField?> {
        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext
        ): UPRDataField? {
            if (element == null || element is JsonNull) {
                return null
            }
            val asJsonObject = element.asJsonObject

            // Arguments are positional: id, name, then the type. An absent data_field_type reaches
            // the context as null and gives a null type, while a missing id or name throws.
            return UPRDataField(
                asJsonObject.get("id").asString,
                asJsonObject.get("name").asString,
                context.deserialize(
                    asJsonObject.get("data_field_type"),
                    UPRDataFieldType::class.java
                )
            )
        }
    }
