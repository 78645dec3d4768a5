/*
 * Holds gamification results plus the gamification they belong to, which may be null.
 */
package com.evvorix.neodaysdk.components.gamification.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.gamification.converters.GamificationGetResultsConverter
import com.evvorix.neodaysdk.components.gamification.models.GamificationResult
import com.evvorix.neodaysdk.components.gamification.models.GamificationType

/**
 * Gson builds this type through the named converter rather than by reflection.
 */
@JsonAdapter(GamificationGetResultsConverter::class)
data class GamificationGetResultsResponse(
    val results: List<GamificationResult>,
    val gamification: GamificationType?
)
