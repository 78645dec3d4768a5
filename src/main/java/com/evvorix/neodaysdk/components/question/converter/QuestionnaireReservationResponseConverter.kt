/*
 * Turns a JSON object into a QuestionnaireReservation by reading its camelCase questionnaireId,
 * reservationId and accountId fields as strings; Gson calls it through the model's JsonAdapter
 * annotation.
 */
package com.evvorix.neodaysdk.components.question.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.question.domain.model.QuestionnaireReservation

import java.lang.reflect.Type

class QuestionnaireReservationResponseConverter : JsonDeserializer<QuestionnaireReservation> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): QuestionnaireReservation {
        // Gson may pass null arguments, so both are checked before any field is read.
        if (json == null || context == null) throw Exception("Unable to parse. json or context is null.")
        // asJsonObject throws if the element is not an object, and a missing key makes get return
        // null, so its asString call fails too.
        return with(json.asJsonObject) {
            QuestionnaireReservation(
                questionnaireId = get("questionnaireId").asString,
                reservationId = get("reservationId").asString,
                accountId = get("accountId").asString
            )
        }
    }
}
