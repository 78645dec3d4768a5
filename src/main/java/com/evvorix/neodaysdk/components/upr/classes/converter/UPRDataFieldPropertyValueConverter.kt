/*
 * Reads a property value object into UPRDataFieldPropertyValue, taking value as a string and
 * deleted as a boolean.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.upr.classes.UPRDataFieldPropertyValue
import java.lang.reflect.Type

internal class UPRDataFieldPropertyValueConverter :
        JsonDeserializer<UPRDataFieldPropertyValue?> {
        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext
        ): UPRDataFieldPropertyValue? {
            if (element == null || element is JsonNull) {
                return null
            }
            val asJsonObject = element.asJsonObject

            return UPRDataFieldPropertyValue(
                value = asJsonObject.get("value").asString,
                deleted = asJsonObject.get("deleted").asBoolean,
            )
        }
    }
