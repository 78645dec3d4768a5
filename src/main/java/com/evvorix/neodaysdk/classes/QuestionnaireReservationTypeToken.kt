package com.evvorix.neodaysdk.classes

import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.question.data.network.response.QuestionnaireReservationResponse

// Type token for deserializing a QuestionnaireReservationResponse with Gson
class QuestionnaireReservationTypeToken : TypeToken<QuestionnaireReservationResponse>() {

}
