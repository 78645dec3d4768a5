/*
 * Retrofit interface that fetches questionnaire reservations as a list of snake_case response
 * objects.
 */
package com.evvorix.neodaysdk.components.question.data.network

import com.evvorix.neodaysdk.components.question.data.network.response.QuestionnaireReservationResponse

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface QuestionnaireEndpoint {
    /**
     * Each map entry is sent as a query parameter on this relative path.
     */
    @GET("api/1/questionnaires/reservations")
    suspend fun getQuestionnaireReservation(@QueryMap queryMap: Map<String, String>): List<QuestionnaireReservationResponse>
}
