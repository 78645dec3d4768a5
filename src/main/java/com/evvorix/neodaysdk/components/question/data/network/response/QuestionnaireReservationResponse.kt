/*
 * Gson response model for one questionnaire reservation, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.evvorix.neodaysdk.components.question.data.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its members from being removed by code shrinking.
 */
@Keep
data class QuestionnaireReservationResponse(
    @SerializedName("reservation_id") val reservationID: String,
    @SerializedName("questionnaire_id") val questionnaireId: String,
    @SerializedName("account_id") val accountID: String
)
