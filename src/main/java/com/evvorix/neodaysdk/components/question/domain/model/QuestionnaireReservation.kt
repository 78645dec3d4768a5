/*
 * Domain model for a questionnaire reservation, holding three string identifiers.
 */
package com.evvorix.neodaysdk.components.question.domain.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.question.converter.QuestionnaireReservationResponseConverter

/**
 * Makes Gson use the converter instead of reflection whenever this type is deserialized.
 */
@JsonAdapter(QuestionnaireReservationResponseConverter::class)
data class QuestionnaireReservation(
    val questionnaireId: String,
    val reservationId: String,
    val accountId: String
)
