/*
 * Turns a JSON object into a TierSetUserProgress whose only field comes from the
 * "tierUserProgress" array, parsed through the Gson context as a list of TierUserProgress.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.TierSetUserProgress
import java.lang.reflect.Type

class TierSetUserProgressConverter : JsonDeserializer<TierSetUserProgress> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierSetUserProgress? {

        if (context == null) {
            throw Exception("Unable to parse TierSetUserProgress. context is null")
        }

        if (json == null || json is JsonNull) {
            return null
        }

        val tierSetUserProgress = json.asJsonObject

        // The type token keeps the List element type at runtime; with a plain List class, Gson
        // would not know to build TierUserProgress elements.
        val tierUserProgressType = TierUserProgressListTypeToken().type

        return TierSetUserProgress(
            tierUserProgress = context.deserialize(
                tierSetUserProgress["tierUserProgress"],
                tierUserProgressType
            )
        )
    }
}
