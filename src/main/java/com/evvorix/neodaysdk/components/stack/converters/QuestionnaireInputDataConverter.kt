/*
 * Extracts the single questionnaireID string from a JSON object into QuestionnaireInputData,
 * returning null for a missing or JSON null element.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stack.model.QuestionnaireInputData
import java.lang.reflect.Type

public class QuestionnaireInputDataConverter :
    JsonDeserializer<QuestionnaireInputData?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): QuestionnaireInputData? {
        if (json == null || json is JsonNull) return null
        // A missing questionnaireID key makes get return null, so asString throws.
        return QuestionnaireInputData(json.asJsonObject.get("questionnaireID").asString)
    }
}
