/*
 * Holds one prize and keeps its type-specific details as a raw JsonObject that callers read by key
 * through getData. Gson builds it through GamificationPrizeConverter.
 */
package com.evvorix.neodaysdk.components.gamification.models

import json.JsonDataSource

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.gamification.converters.GamificationPrizeConverter
import com.evvorix.neodaysdk.components.stdlib2.MediaType

@JsonAdapter(GamificationPrizeConverter::class)
data class GamificationPrize(
	val id: String,
	val title: String,
	val image: MediaType,
	@SerializedName("prize_type")
	val prizeType: String,
	/**
	 * Type of value depends on [prizeType]
	 */
	@SerializedName("prize_data")
	val prizeData: JsonObject,
) : JsonDataSource {

	companion object {
		const val SURVEY_RESERVATION_PRIZE_TYPE_KEY = "survey-reservation-prize"

		const val QUESTIONNAIRE_ID_KEY = "questionnaire_id"
	}

	/**
	 * A key that is absent and a key holding JSON null both give null, so callers need only one
	 * check.
	 */
	override fun getData(name: String): JsonElement? = prizeData.get(name)?.takeIf { it !is JsonNull }
}
