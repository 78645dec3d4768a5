/*
 * Unwraps the "result" array into StackTemplate items through the context and wraps them in a
 * StackTemplatesResponse. A failure in any element replaces the list with an empty one. The caller
 * then receives either all templates or none, never a partial set.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.stack.model.StackTemplate
import com.evvorix.neodaysdk.components.stack.response.StackTemplatesResponse
import java.lang.reflect.Type

class StackTemplatesResponseConverter : JsonDeserializer<StackTemplatesResponse> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StackTemplatesResponse? {
        if (json == null || context == null) return null

        // A missing "result" throws before the guarded loop and is not caught here.
        val stackSummaryJsonArray: JsonArray = json.asJsonObject.get("result").asJsonArray

        var items: ArrayList<StackTemplate>
        try {
            items = ArrayList()
            for (i in 0 until stackSummaryJsonArray.size()) {
                val item: StackTemplate = context.deserialize(
                    stackSummaryJsonArray.get(i),
                    StackTemplate::class.java
                )
                items.add(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // For example, with five templates where the second fails, the first is dropped too
            // and the response carries zero templates.
            items = ArrayList()
        }


        return StackTemplatesResponse(items)
    }
}
