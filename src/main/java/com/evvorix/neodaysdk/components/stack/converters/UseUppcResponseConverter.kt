/*
 * Decodes a UseUppcResponse by reading the id string directly and delegating the nested "batch"
 * object to the Gson context. The context runs whatever adapter is registered for
 * UseUppcResponse.Batch. A null element or JSON null returns null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.response.UseUppcResponse
import java.lang.reflect.Type

class UseUppcResponseConverter : JsonDeserializer<UseUppcResponse?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): UseUppcResponse? {
        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // A missing id throws here, because the lookup returns null before asString is called.
            return UseUppcResponse(
                id = jsonObject["id"].asString,
                batch = context.deserialize(
                    jsonObject["batch"],
                    UseUppcResponse.Batch::class.java
                )
            )
        }
        return null
    }
}
