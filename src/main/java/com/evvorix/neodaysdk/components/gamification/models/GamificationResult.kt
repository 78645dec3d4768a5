/*
 * Pairs a result id with its prize and its creation time. Gson decodes it through
 * GamificationResultConverter, which rejects any result whose created field cannot be parsed.
 */
package com.evvorix.neodaysdk.components.gamification.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.gamification.converters.GamificationResultConverter

import org.joda.time.DateTime

@JsonAdapter(GamificationResultConverter::class)
data class GamificationResult(
	val id: String,
	val prize: GamificationPrize,
	@SerializedName("created")
	val dateCreated: DateTime,
)
