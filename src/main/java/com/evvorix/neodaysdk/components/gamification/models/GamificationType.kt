/*
 * Carries the gamification_type string of a results payload, which GamificationTypeConverter fills
 * in during Gson deserialization.
 */
package com.evvorix.neodaysdk.components.gamification.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.gamification.converters.GamificationTypeConverter

@JsonAdapter(GamificationTypeConverter::class)
data class GamificationType(
	@SerializedName("gamification_type")
	val type: String
)
