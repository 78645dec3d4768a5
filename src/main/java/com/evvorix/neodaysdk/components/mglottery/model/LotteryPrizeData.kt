package com.evvorix.neodaysdk.components.mglottery.model

import json.JsonDataSource
import json.getDataAs
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.mglottery.model.converter.LotteryPrizeDataConverter

/**
 * <prize_data> details object. Details differ on the Prize type.
 *
 * <pre>
 * "prize_data": {
 *     "prize_text": "Congratulations, you won the lottery!",
 *     "button_text_to_survey": "Fill in the survey",
 *     "button_text_survey_filled": "You already submitted the survey",
 *     "questionnaire_id": "4b3c42be-ab92-4b5f-89db-2b12a3c5a343"
 * }
 * </pre>
 */
@JsonAdapter(LotteryPrizeDataConverter::class)
data class LotteryPrizeData(
    val jsonObject: JsonObject,
) : JsonDataSource {
    /**
     * Returns null both when the key is absent and when it holds JSON null, so every getter below
     * needs only one ?. chain to handle either case.
     */
    override fun getData(name: String): JsonElement? {
        val element = jsonObject.get(name) ?: return null

        if (element.isJsonNull) {
            return null
        } else {
            return element
        }
    }

    /**
     * Retrieves the value of the given field as the requested type.
     */
    override fun <T> getDataAs(field: String, type: Class<T>): T? {
        // Passes this object as the JsonDataSource to the top-level getDataAs helper of the same
        // name.
        return getDataAs(this, field, type)
    }

    /**
     * Title of the prize.
     */
    val title: String? get() = getData("title")?.asString


    /**
     * Image of the prize.
     */
    val image: String? get() = getData("image")?.asString

    /**
     * A short description text for the prize.
     */
    val prizeText: String? get() = getData("prize_text")?.asString

    /**
     * Text on the button that starts the survey.
     */
    val buttonTextToSurvey: String? get() = getData("button_text_to_survey")?.asString

    /**
     * Text on the button once the user has already filled in the survey.
     */
    val buttonTextSurveyFilled: String? get() = getData("button_text_survey_filled")?.asString

    /**
     * Questionnaire unique ID.
     */
    val questionnaireId: String? get() = getData("questionnaire_id")?.asString
}
