/*
 * Builds a TierSetBackgroundVisualization from a JSON object with three keys. The flag, the static
 * image and the page colour are each parsed by the Gson context, using whatever adapters that
 * instance has for MediaType and ColorStyleMode.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetBackgroundVisualization
import java.lang.reflect.Type

class TierSetBackgroundVisualizationConverter() : JsonDeserializer<TierSetBackgroundVisualization> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSetBackgroundVisualization? {
        if (context == null) throw Exception("Unable to parse TierSetBackgroundVisualization. context is null")
        // Both a JSON null and an absent element give a null result, not an empty visualization.
        if (json == null || json is JsonNull) return null
        val obj = json.asJsonObject

        // The JSON key dynamicBackgroundImage feeds isImageDynamic, so a rename on either side
        // must keep this mapping. The other two keys match their argument names.
        return TierSetBackgroundVisualization(
            isImageDynamic = context.deserialize<Boolean>(obj.get("dynamicBackgroundImage"), Boolean::class.java),
            staticBackgroundImage = context.deserialize<MediaType>(obj.get("staticBackgroundImage"), MediaType::class.java),
            pageBackgroundColor = context.deserialize<ColorStyleMode>(obj.get("pageBackgroundColor"), ColorStyleMode::class.java),
        )
    }
}
