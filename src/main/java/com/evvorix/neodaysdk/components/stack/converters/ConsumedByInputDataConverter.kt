/*
 * Reads a JSON object into ConsumedByInputData and passes its eight fields to the constructor by
 * position, so the argument order here must follow the constructor. The two counts are read
 * straight from Gson, and the six text fields go through ContextDeserializer with the Gson
 * context.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.ContextDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.model.ConsumedByInputData
import java.lang.reflect.Type

public class ConsumedByInputDataConverter : JsonDeserializer<ConsumedByInputData?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): ConsumedByInputData? {
        // A missing element and an explicit JSON null both give a null result rather than an
        // exception.
        if (json == null || json is JsonNull) return null

        val jsonObject = json.asJsonObject
        // value_per_run and max_runs are required. If either key is absent, get returns null and
        // asInt then fails, while the other six keys are left to ContextDeserializer.
        return ConsumedByInputData(
            ContextDeserializer.deserialize(context, jsonObject.get("title"), kotlin.String::class.java),
            jsonObject.get("value_per_run").asInt,
            jsonObject.get("max_runs").asInt,
            ContextDeserializer.deserialize(context, jsonObject.get("consumed_by"), kotlin.String::class.java),
            ContextDeserializer.deserialize(context, jsonObject.get("stack_id"), kotlin.String::class.java),
            ContextDeserializer.deserialize(context, jsonObject.get("block_id"), kotlin.String::class.java),
            ContextDeserializer.deserialize(context, jsonObject.get("title_of_value"), kotlin.String::class.java),
            ContextDeserializer.deserialize(context, jsonObject.get("button_text"), kotlin.String::class.java),
        )
    }
}
