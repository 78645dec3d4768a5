/*
 * Builds a UPRStep, the level between UPR and UPRField: id and name are read as strings, while the
 * fields and settings arrays are handed back to the Gson context as typed lists, so each entry
 * runs through the deserializer Gson holds for UPRField or UPRStepSetting.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.upr.classes.UPRField
import com.evvorix.neodaysdk.components.upr.classes.UPRStep
import com.evvorix.neodaysdk.components.upr.classes.UPRStepSetting
import java.lang.reflect.Type

internal class UPRStepConverter : JsonDeserializer<UPRStep?> {
        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext
        ): UPRStep? {
            if (element == null || element is JsonNull) {
                return null
            }
            val asJsonObject = element.asJsonObject

            // Both list types are created on each call through TypeToken subclasses; with a raw
            // List class their element types would be erased.
            val fieldsType: Type = object : TypeToken<List<UPRField?>?>() {}.type
            val settingsType: Type = object : TypeToken<List<UPRStepSetting?>?>() {}.type


            // stepSettings is read from the key "settings". When that key is absent it comes
            // back null, while id and name still must be present.
            return UPRStep(
                id = asJsonObject.get("id").asString,
                name = asJsonObject.get("name").asString,
                fields = context.deserialize(
                    asJsonObject.get("fields"), fieldsType
                ),
                settings = context.deserialize(
                    asJsonObject.get("settings"),
                    settingsType
                )
            )
        }
    }
