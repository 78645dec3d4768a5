/*
 * Builds a UPR from a JSON object: id and name are read as strings directly, and the steps array
 * is handed back to the Gson context as a List<UPRStep?>, so each step goes through whatever
 * adapter Gson holds for UPRStep.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.upr.classes.UPR
import com.evvorix.neodaysdk.components.upr.classes.UPRStep
import java.lang.reflect.Type

internal class UPRConverter : JsonDeserializer<UPR> {

        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext
        ): UPR? {
            if (element == null || element is JsonNull) {
                return null
            }
            val asJsonObject = element.asJsonObject
            // The TypeToken subclass keeps the list's element type at runtime, which a raw List
            // class would lose.
            val stepsType: Type = object : TypeToken<List<UPRStep?>?>() {}.type

            return UPR(
                id = asJsonObject.get("id").asString,
                name = asJsonObject.get("name").asString,
                steps = context.deserialize(
                    asJsonObject.get("steps"), stepsType
                )
            )
        }
}
