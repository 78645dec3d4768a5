/*
 * Builds a UPRField from a JSON object: id and display_name are read as strings, the nested
 * data_field object is read through the Gson context as UPRDataField, and the data_field_settings
 * array is read as a List<UPRFieldSetting?>, so the registered converters for those types handle
 * the nested values.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.upr.classes.UPRDataField
import com.evvorix.neodaysdk.components.upr.classes.UPRField
import com.evvorix.neodaysdk.components.upr.classes.UPRFieldSetting
import java.lang.reflect.Type

internal class UPRFieldConverter : JsonDeserializer<UPRField> {

        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext
        ): UPRField? {
            if (element == null || element is JsonNull) {
                return null
            }
            val asJsonObject = element.asJsonObject
            // Built through a TypeToken subclass so Gson knows the list holds UPRFieldSetting
            // rather than untyped elements.
            val dataFieldSettingsType: Type = object : TypeToken<List<UPRFieldSetting?>?>() {}.type

            // Missing data_field or data_field_settings keys become null arguments, while a
            // missing id or display_name throws.
            return UPRField(
                asJsonObject.get("id").asString,
                asJsonObject.get("display_name").asString,
                context.deserialize(
                    asJsonObject.get("data_field"),
                    UPRDataField::class.java
                ),
                context.deserialize(
                    asJsonObject.get("data_field_settings"),
                    dataFieldSettingsType
                )
            )
        }
    }
