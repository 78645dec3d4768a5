package com.evvorix.neodaysdk.components.stack.model

import com.evvorix.neodaysdk.components.stack.converters.QuestionnaireInputDataConverter
import com.google.gson.annotations.JsonAdapter

/** Input method data of a block filled by answering a questionnaire. */
@JsonAdapter(QuestionnaireInputDataConverter::class)
data class QuestionnaireInputData(
    val questionnaireId: String,
)
