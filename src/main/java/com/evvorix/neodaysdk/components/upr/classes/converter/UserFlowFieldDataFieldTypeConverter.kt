/*
 * Reads a UPRDataFieldType by handing the value under an object's name key back to the Gson
 * context; a null context, a null element or an object without name gives null.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.upr.classes.UPRDataFieldType
import java.lang.reflect.Type

internal class UserFlowFieldDataFieldTypeConverter :
JsonDeserializer<UPRDataFieldType?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): UPRDataFieldType? {
        if (context == null) return null

        return element?.let {
            // This return exits deserialize directly because let is inline, so the null below is
            // reached only when name is absent.
            if (it.asJsonObject.has("name")) {
                return context.deserialize(
                    it.asJsonObject.get("name"),
                    UPRDataFieldType::class.java
                )
            }
            null

        } ?: run {
            null
        }
    }
}
