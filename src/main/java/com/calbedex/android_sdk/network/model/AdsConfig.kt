/*
 * Builds the ad settings model from a JSON object, reading each field by key through the SDK's
 * JSON parser.
 */
package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

/** A widget's ad settings as the server sends them (in AdsConfigEntity's order). */
data class AdsConfig(
    val provider: AdsConfigProvider?,
    val title: Int,
    val description: Int,
    val namespace: Int,
    val query: Boolean,
    val eventType: String?,
    val metric: String?,
    val affiliateId: String?,
    val refId: Boolean,
    val type: Int,
    val cacheLifetime: Int,
    val order: String?
) {
    companion object {
        /**
         * The local helpers pass 0 for numbers, false for flags and null for texts as the parser's
         * defaults, and the provider text goes through AdsConfigProvider.fromValue. The arguments
         * are positional, so their order must follow the constructor.
         */
        fun fromJson(json: JSONObject): AdsConfig {
            fun str(key: String) = CalbedexMeJsonParser.getStringOrDefault(key, null, json)
            fun int(key: String) = CalbedexMeJsonParser.getIntOrDefault(json, key, 0)
            fun bool(key: String) = CalbedexMeJsonParser.getBooleanOrDefault(json, key, false)
            return AdsConfig(
                AdsConfigProvider.fromValue(str("provider")), int("title"), int("description"),
                int("namespace"), bool("query"), str("eventType"), str("metric"), str("affiliateId"),
                bool("refId"), int("type"), int("cacheLifetime"), str("order")
            )
        }
    }
}
