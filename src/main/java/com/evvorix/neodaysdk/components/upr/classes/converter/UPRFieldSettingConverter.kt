/*
 * Builds a UPRFieldSetting, the element type of the settings list read by UPRFieldConverter, by
 * reading id and name as strings and passing the nested data_field_property object to the Gson
 * context as UPRDataFieldProperty.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.upr.classes.UPRDataFieldProperty
import com.evvorix.neodaysdk.components.upr.classes.UPRFieldSetting
import java.lang.reflect.Type

internal class UPRFieldSettingConverter :
        JsonDeserializer<UPRFieldSetting?> {
        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext
        ): UPRFieldSetting? {
            if (element == null || element is JsonNull) {
                return null
            }
            val asJsonObject = element.asJsonObject

            // Arguments are positional: id, name, property. A missing data_field_property gives a
            // null property, while a missing id or name throws.
            return UPRFieldSetting(
                asJsonObject.get("id").asString,
                asJsonObject.get("name").asString,
                context.deserialize(
                    asJsonObject.get("data_field_property"),
                    UPRDataFieldProperty::class.java
                )
            )
        }
    }
