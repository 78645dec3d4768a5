/*
 * Unwraps the "result" array of a response into StackSummary items through the context and wraps
 * them in a StackSummariesResponse. If any single element fails, the list is cleared, so the
 * response holds either every summary or none. A missing "result" key is not caught and throws.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.stack.model.StackSummary
import com.evvorix.neodaysdk.components.stack.response.StackSummariesResponse
import java.lang.reflect.Type

class StackSummariesResponseConverter : JsonDeserializer<StackSummariesResponse> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StackSummariesResponse? {
        if (json == null || context == null) return null

        val stackSummaryJsonArray: JsonArray = json.asJsonObject.get("result").asJsonArray

        // A val list is reused, so the failure path clears it in place rather than replacing it.
        val items = ArrayList<StackSummary>()
        try {
            for (i in 0 until stackSummaryJsonArray.size()) {
                val item: StackSummary = context.deserialize<StackSummary>(
                        stackSummaryJsonArray.get(i),
                        StackSummary::class.java
                )
                items.add(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // For example, if summary five of ten throws, the four already added are removed and
            // the response is empty.
            items.clear()
        }

        return StackSummariesResponse(items)
    }
}
