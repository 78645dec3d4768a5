/*
 * Parses the colours of a tier item's progress bar from a JSON object. It reads four camelCase
 * keys, each as a ColorStyleMode through the Gson context, so the colour format is handled by
 * whatever adapter that Gson instance has for ColorStyleMode.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemProgressBarColor
import java.lang.reflect.Type

class TierItemProgressBarColorConverter : JsonDeserializer<TierItemProgressBarColor> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierItemProgressBarColor? {

        if (context == null) {
            throw Exception("Unable to parse TierItemProgressBarColor. context is null")
        }

        if (json == null || json is JsonNull) {
            return null
        }

        // asJsonObject throws IllegalStateException if the element is an array or a primitive; the
        // checks above only cover missing input and JSON null.
        val tierItemProgressBarColor = json.asJsonObject

        return TierItemProgressBarColor(
            barBackgroundColor = context.deserialize(tierItemProgressBarColor["barBackgroundColor"], ColorStyleMode::class.java),
            progressColor = context.deserialize(tierItemProgressBarColor["progressColor"], ColorStyleMode::class.java),
            pendingColor = context.deserialize(tierItemProgressBarColor["pendingColor"], ColorStyleMode::class.java),
            progressBarTextColor = context.deserialize(tierItemProgressBarColor["progressBarTextColor"], ColorStyleMode::class.java),
        )
    }

}
