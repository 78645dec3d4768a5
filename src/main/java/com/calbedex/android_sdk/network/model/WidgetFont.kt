/*
 * Parses the three strings of one font, each null when its key is missing. WidgetConfiguration
 * calls it for each of its four font keys.
 */
package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

/** A font the configuration names for one of the widget's texts. */
data class WidgetFont(
    val fontColor: String?,
    val fontFamily: String?,
    val fontWeight: String?
) {
    companion object {
        /**
         * Arguments are positional: color, then family, then weight, matching the constructor
         * order.
         */
        fun fromJson(json: JSONObject) = WidgetFont(
            CalbedexMeJsonParser.getStringOrDefault("fontColor", null, json),
            CalbedexMeJsonParser.getStringOrDefault("fontFamily", null, json),
            CalbedexMeJsonParser.getStringOrDefault("fontWeight", null, json)
        )
    }
}
