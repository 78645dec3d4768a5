/*
 * Maps one tag object to UseUppcResponse.Tag, reading id and taking the JSON key "tag_value" into
 * the value property. A null element or JSON null returns null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.response.UseUppcResponse
import java.lang.reflect.Type

class UseUppcResponseTagConverter : JsonDeserializer<UseUppcResponse.Tag?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): UseUppcResponse.Tag? {
        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // Both keys are required and must be primitives, because a missing key or an object
            // value makes the chained asString throw.
            return UseUppcResponse.Tag(
                id = jsonObject["id"].asString,
                value = jsonObject["tag_value"].asString
            )
        }
        return null
    }
}
