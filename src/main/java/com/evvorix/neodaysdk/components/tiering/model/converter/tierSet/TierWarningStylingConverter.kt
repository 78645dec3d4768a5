/*
 * Builds a TierWarningStyling from JSON for Gson. A null or JSON-null element gives null.
 * Otherwise each of the seven keys is read by handing it back to the supplied deserialization
 * context, which applies whatever adapters are registered for MediaType, ColorStyleMode and Int.
 * The values go to the constructor in its parameter order.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierWarningStyling
import java.lang.reflect.Type

class TierWarningStylingConverter : JsonDeserializer<TierWarningStyling> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): TierWarningStyling? {
        // This check runs before the null test, so even a null element fails when no context is
        // given.
        if (context == null) throw Exception("Unable to parse TierItemRequirement. context is null")

        if (element == null || element is JsonNull){
            return null
        } else {
            // Gson's asJsonObject throws if the element is a primitive or an array rather than an
            // object.
            val jsonObject = element.asJsonObject

            // Only icon is typed as nullable; the other six values are declared non-null.
            val icon: MediaType? = context.deserialize(jsonObject["icon"], MediaType::class.java)
            val iconColor: ColorStyleMode = context.deserialize(jsonObject["iconColor"], ColorStyleMode::class.java)
            val buttonTextColor: ColorStyleMode = context.deserialize(jsonObject["buttonTextColor"], ColorStyleMode::class.java)
            val buttonBackgroundColor: ColorStyleMode = context.deserialize(jsonObject["buttonBackgroundColor"], ColorStyleMode::class.java)
            val buttonBorderRadius: Int = context.deserialize(jsonObject["buttonBorderRadius"], Int::class.java)
            val borderColor: ColorStyleMode = context.deserialize(jsonObject["borderColor"], ColorStyleMode::class.java)
            val borderWidth: Int = context.deserialize(jsonObject["borderWidth"], Int::class.java)

            return TierWarningStyling(
                icon,
                iconColor,
                buttonTextColor,
                buttonBackgroundColor,
                buttonBorderRadius,
                borderColor,
                borderWidth
            )
        }

    }

}
