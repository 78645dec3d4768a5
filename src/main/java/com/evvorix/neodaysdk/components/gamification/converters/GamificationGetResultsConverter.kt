/*
 * Turns a results payload into a GamificationGetResultsResponse. Each entry of the results array
 * goes back to Gson, which routes it to GamificationResultConverter. The optional gamification
 * object is decoded into a GamificationType. A null element or null context yields null.
 */
package com.evvorix.neodaysdk.components.gamification.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.gamification.models.GamificationResult
import com.evvorix.neodaysdk.components.gamification.models.GamificationType
import com.evvorix.neodaysdk.components.gamification.response.GamificationGetResultsResponse

import java.lang.reflect.Type

internal class GamificationGetResultsConverter: JsonDeserializer<GamificationGetResultsResponse> {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): GamificationGetResultsResponse? {
        return if (element != null && context != null) {
            val resultsArray = element.asJsonObject.get("results").asJsonArray
            val gamificationElement = element.asJsonObject.get("gamification")
            // Only a JSON object counts here, so a missing key or a JSON null leaves gamification
            // null.
            val gamification = if (gamificationElement is JsonObject) {
                context.deserialize<GamificationType>(element.asJsonObject.get("gamification").asJsonObject, GamificationType::class.java)
            } else null

            val results = mutableListOf<GamificationResult>()
            // The try covers the whole loop, so one failing entry empties the whole list. For
            // example, with three results where the second has an unparseable created, the
            // response holds none of them.
            val list = try {
                for (i in 0 until resultsArray.size()) {
                    results.add(context.deserialize<GamificationResult>(resultsArray[i], GamificationResult::class.java))
                }
                results
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }

            GamificationGetResultsResponse(list, gamification)
        } else null
    }
}
