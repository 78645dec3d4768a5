/*
 * Turns the monetize answer's JSON into a list of ads, one per element of its items array, kept in
 * array order.
 */
package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.db.relation.CalbedexMeAd
import com.calbedex.android_sdk.shared.AdCreativeType
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONException
import org.json.JSONObject

/** The monetize endpoint's answer: the ads to place among a widget's stories. */
internal data class AdsResponse(val items: List<CalbedexMeAd>) {
    companion object {
        /**
         * Only JSON errors are declared; an unknown creativeType name makes valueOf throw
         * IllegalArgumentException instead.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): AdsResponse {
            // Null when items is missing or not an array, which yields an empty list rather than
            // an error.
            val array = json.optJSONArray("items")
            // The range is empty when array is null, so the !! below runs only when an array
            // exists; an element that is not an object throws JSONException.
            val items = (0 until (array?.length() ?: 0)).map { index ->
                val item = array!!.getJSONObject(index)
                // IMAGE is passed as the parser's default for creativeType, and a missing or
                // non-numeric adDuration becomes 0.0.
                CalbedexMeAd(
                    id = CalbedexMeJsonParser.getLongOrDefault("id", item),
                    advertiserName = CalbedexMeJsonParser.getStringOrDefault("advertiserName", "", item)!!,
                    creativeType = AdCreativeType.valueOf(
                        CalbedexMeJsonParser.getStringOrDefault("creativeType", "IMAGE", item)!!
                    ),
                    videoURL = CalbedexMeJsonParser.getStringOrDefault("videoURL", null, item),
                    imageURL = CalbedexMeJsonParser.getStringOrDefault("imageURL", null, item),
                    trackingURL = CalbedexMeJsonParser.getStringOrDefault("trackingURL", null, item),
                    clickURL = CalbedexMeJsonParser.getStringOrDefault("clickURL", "", item)!!,
                    clickThroughCTA = CalbedexMeJsonParser.getStringOrDefault("clickThroughCTA", "", item)!!,
                    fullScreenCTA = CalbedexMeJsonParser.getBooleanOrDefault(item, "fullScreenCTA", false),
                    adDuration = item.optDouble("adDuration", 0.0)
                )
            }
            return AdsResponse(items)
        }
    }
}
