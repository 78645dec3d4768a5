/*
 * Builds a CampaignCounter from its JSON object, passing most fields to Gson's context so that
 * adapters handle the position, media, colors and deep link, while the two numeric sizes are read
 * directly.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stack.model.CampaignCounter
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import java.lang.reflect.Type

class CampaignCounterConverter : JsonDeserializer<CampaignCounter> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignCounter? {
        // A missing context is treated as an error, while a null or JSON null element yields no
        // counter.
        if (context == null) {
            throw Exception("Unable to parse CouponSlip. context is null.")
        } else if (json == null || json is JsonNull) {
            return null
        }

        // The cast throws ClassCastException if the element is an array or a primitive instead of
        // an object.
        json as JsonObject

        // Fields passed to the context come back null when their key is absent, whereas
        // borderRadius and strokeWidth use asDouble, which throws if the key is missing and parses
        // a numeric string such as "4" to 4.0.
        return CampaignCounter(
            position = context.deserialize(
                json["position"],
                CampaignCounter.CounterPosition::class.java
            ),
            image = context.deserialize(json["image"], MediaType::class.java),
            counterText = context.deserialize(json["counterText"], String::class.java),
            counterTextColor = context.deserialize(
                json["counterTextColor"],
                ColorStyleMode::class.java
            ),
            backgroundColor = context.deserialize(
                json["backgroundColor"],
                ColorStyleMode::class.java
            ),
            borderRadius = json["borderRadius"].asDouble,
            strokeColor = context.deserialize(json["strokeColor"], ColorStyleMode::class.java),
            strokeWidth = json["strokeWidth"].asDouble,
            deeplink = context.deserialize(json["deeplink"], DeepLink::class.java),
            buttonText = context.deserialize(json["buttonText"], String::class.java),
            buttonTextColor = context.deserialize(
                json["buttonTextColor"],
                ColorStyleMode::class.java
            ),
            buttonBackgroundColor = context.deserialize(
                json["buttonBackgroundColor"],
                ColorStyleMode::class.java
            )
        )
    }
}
