/*
 * Builds the header settings of a campaign app layout: the button background and icon colors, each
 * a string paired with a ColorStyleMode, plus the reward-history button switch.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualizationAppLayout
import java.lang.reflect.Type

class CampaignVisualizationAppLayoutHeaderConverter :
    JsonDeserializer<CampaignVisualizationAppLayout.Header> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignVisualizationAppLayout.Header? {
        // A null context throws, while a null or JSON null header yields null.
        if (context == null) {
            throw Exception("Unable to parse CouponSlip. context is null.")
        } else if (json == null || json is JsonNull) {
            return null
        }

        // The cast throws if the header is an array or a primitive.
        json as JsonObject

        // Every field goes through the context, so an absent key yields null instead of throwing;
        // Gson's Boolean adapter also accepts the string "true" for showRewardHistoryButton.
        return CampaignVisualizationAppLayout.Header(
            buttonBackgroundColor = context.deserialize(
                json["buttonBackgroundColor"],
                String::class.java
            ),
            buttonBackgroundColorMode = context.deserialize(
                json["buttonBackgroundColorMode"],
                ColorStyleMode::class.java
            ),
            buttonIconColor = context.deserialize(json["buttonIconColor"], String::class.java),
            buttonIconColorMode = context.deserialize(
                json["buttonIconColorMode"],
                ColorStyleMode::class.java
            ),
            showRewardHistoryButton = context.deserialize(
                json["showRewardHistoryButton"],
                Boolean::class.java
            )
        )
    }
}
