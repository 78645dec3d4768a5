/*
 * Builds a UPRDataFieldProperty from a JSON object with string id and name and a nested object
 * under data_field_property_value, which is read through the Gson context so the
 * UPRDataFieldPropertyValue deserializer handles it.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.upr.classes.UPRDataFieldProperty
import com.evvorix.neodaysdk.components.upr.classes.UPRDataFieldPropertyValue
import java.lang.reflect.Type

internal class UPRDataFieldPropertyConverter :
        JsonDeserializer<UPRDataFieldProperty> {
        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext
        ): UPRDataFieldProperty? {
            // A JSON null yields a null property instead of an exception.
            if (element == null || element is JsonNull) {
                return null
            }
            val asJsonObject = element.asJsonObject

            return UPRDataFieldProperty(
                id = asJsonObject.get("id").asString,
                name = asJsonObject.get("name").asString,
                value = context.deserialize(
                    asJsonObject.get("data_field_property_value"),
                    UPRDataFieldPropertyValue::class.java
                ),
            )
        }
    }
