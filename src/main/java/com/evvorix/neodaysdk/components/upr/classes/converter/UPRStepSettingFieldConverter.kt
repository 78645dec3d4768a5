/*
 * Builds a UPRStepSettingField from a JSON object holding string id and name.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.upr.classes.UPRStepSettingField
import java.lang.reflect.Type

internal class UPRStepSettingFieldConverter : JsonDeserializer<UPRStepSettingField> {

        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext
        ): UPRStepSettingField? {
            // A JSON null element yields null; past this check, an element that is not an object
            // makes asJsonObject throw.
            if (element == null || element is JsonNull) {
                return null
            }
            val asJsonObject = element.asJsonObject

            // Both keys are required: get returns null for a missing key, and asString then
            // throws.
            return UPRStepSettingField(
                id = asJsonObject.get("id").asString,
                name = asJsonObject.get("name").asString
            )
        }
}
