/*
 * Reads the top-level tier set: its id, its name, its list of tiers, its visualisation and two
 * timestamps. Each part is delegated to the Gson context. Tiers go through a generic list type,
 * the visualisation goes through TierSetVisualization's adapter, and the dates go through whatever
 * adapter the instance has for Joda DateTime.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItem
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSet
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetVisualization
import org.joda.time.DateTime
import java.lang.reflect.Type

class TierSetConverter() : JsonDeserializer<TierSet> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSet? {
        if (context == null) throw Exception("Unable to parse TierSetUserProgress. context is null")
        if (json == null || json is JsonNull) return null
        // Fails with IllegalStateException when the element is not a JSON object.
        val obj = json.asJsonObject

        // Generic list type so Gson keeps the element type of "tiers"
        val tiersType = object : TypeToken<List<TierItem>>() {}.type
        // For the List interface Gson builds an ArrayList, which is why the result can stand as a
        // MutableList. Dates are read from the snake_case keys updated_at and created_at, and the
        // nested object is read from the British-spelt visualisation key.
        return TierSet(
                id         = context.deserialize<String>(obj.get("id"), String::class.java),
                name       = context.deserialize<String>(obj.get("name"), String::class.java),
                tiers      = context.deserialize<MutableList<TierItem>>(obj.get("tiers"), tiersType),
                visualisation = context.deserialize<TierSetVisualization>(obj.get("visualisation"), TierSetVisualization::class.java),
                updatedAt  = context.deserialize<DateTime>(obj.get("updated_at"), DateTime::class.java),
                createdAt  = context.deserialize<DateTime>(obj.get("created_at"), DateTime::class.java)
        )
    }
}
