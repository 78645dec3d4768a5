/*
 * Builds a TierSetDetailItem from a JSON object by handing its "tierSet" and "userProgress"
 * members back to the Gson context. Each nested type is then parsed by whatever adapter that Gson
 * instance holds for it, such as TierSetUserProgressConverter for the progress part.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.TierSetDetailItem
import com.evvorix.neodaysdk.components.tiering.model.TierSetUserProgress
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSet
import java.lang.reflect.Type

class TierSetDetailItemConverter : JsonDeserializer<TierSetDetailItem> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSetDetailItem? {

        // The context check comes first, so a missing context throws even when the input itself is
        // JSON null.
        if (context == null) {
            throw Exception("Unable to parse TierSetDetailItem. context is null.")
        }

        if (json == null || json is JsonNull) {
            return null
        }

        val tierSetDetailItem = json.asJsonObject

        return TierSetDetailItem(
            tierSet = context.deserialize(tierSetDetailItem["tierSet"], TierSet::class.java),
            userProgress = context.deserialize(
                tierSetDetailItem["userProgress"],
                TierSetUserProgress::class.java
            ),
        )
    }
}
