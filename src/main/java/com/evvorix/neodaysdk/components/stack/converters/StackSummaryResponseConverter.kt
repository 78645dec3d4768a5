/*
 * Reads the "result" element and lets the context turn it into the StackSummary wrapped by
 * StackSummaryResponse.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.stack.model.StackSummary
import com.evvorix.neodaysdk.components.stack.response.StackSummaryResponse
import java.lang.reflect.Type

class StackSummaryResponseConverter : JsonDeserializer<StackSummaryResponse> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StackSummaryResponse? {
        if (json == null || context == null) return null

        // A missing "result" key yields null, which is passed on to the context unchanged.
        val stackJsonObj: JsonElement? = json.asJsonObject.get("result")
        val summary: StackSummary = context.deserialize(stackJsonObj, StackSummary::class.java)
        return StackSummaryResponse(summary)
    }
}
