/*
 * Reads a widget from the server's JSON in one pass through fromJson, with small helpers giving
 * each scalar a fallback. Nested configuration and adsConfig go to their own parsers, and
 * WidgetMapper later copies most fields into the database row.
 */
package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import java.util.Date
import org.json.JSONObject

/** A widget as the server sends it. */
data class Widget(
    val id: Long,
    val accountId: String?,
    val arrowStyle: String?,
    val autoplay: Boolean,
    val autoplayDelay: Int,
    val backgroundColor: String?,
    val itemEffect: String?,
    val name: String,
    val openLinksInModal: Boolean,
    val openLinksInModalDesktop: Boolean,
    val planName: String?,
    val published: Boolean,
    val showTitle: Boolean,
    val skipBookend: Boolean,
    val defaultDirection: String?,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val widgetTitle: String?,
    val updatedAt: Date?,
    val additionalProps: String?,
    val altCdnUrls: Map<String, String>?,
    val gridColumnsCount: Int?,
    val additionalPropsMobile: List<String>?,
    val itemOrientation: String?,
    val tiles: Boolean,
    val storyTextPosition: String?,
    val configuration: WidgetConfiguration?,
    val adsConfig: AdsConfig?
) {
    companion object {
        /**
         * Builds every field straight from json and catches nothing, so a JSONException from a
         * strict getter reaches the caller.
         */
        fun fromJson(json: JSONObject): Widget {
            // Passes null as the default, so a missing string key leaves the property null.
            fun str(key: String) = CalbedexMeJsonParser.getStringOrDefault(key, null, json)
            // Missing booleans become false.
            fun bool(key: String) = CalbedexMeJsonParser.getBooleanOrDefault(json, key, false)
            // Missing ints become 0, so an absent autoplayDelay looks the same as an explicit 0.
            fun int(key: String) = CalbedexMeJsonParser.getIntOrDefault(json, key, 0)
            // type and experienceType match enum names ignoring case, so "grid" gives GRID and an
            // unknown name gives null. updatedAt and gridColumnsCount are read only when the key
            // is present, and a present but non-numeric value throws JSONException. altCdnUrls and
            // additionalPropsMobile turn each value into a string with optString. name falls back
            // to an empty string.
            return Widget(
                id = CalbedexMeJsonParser.getLongOrDefault("id", json),
                accountId = str("accountId"),
                arrowStyle = str("arrowStyle"),
                autoplay = bool("autoplay"),
                autoplayDelay = int("autoplayDelay"),
                backgroundColor = str("backgroundColor"),
                itemEffect = str("itemEffect"),
                name = str("name") ?: "",
                openLinksInModal = bool("openLinksInModal"),
                openLinksInModalDesktop = bool("openLinksInModalDesktop"),
                planName = str("planName"),
                published = bool("published"),
                showTitle = bool("showTitle"),
                skipBookend = bool("skipBookend"),
                defaultDirection = str("defaultDirection"),
                type = str("type")?.let { t -> WidgetType.values().firstOrNull { it.name.equals(t, true) } },
                experienceType = str("experienceType")?.let { t ->
                    WidgetExperienceType.values().firstOrNull { it.name.equals(t, true) }
                },
                widgetTitle = str("widgetTitle"),
                updatedAt = if (json.has("updatedAt")) Date(json.getLong("updatedAt")) else null,
                additionalProps = str("additionalProps"),
                altCdnUrls = json.optJSONObject("altCdnUrls")?.let { o -> o.keys().asSequence().associateWith { o.optString(it) } },
                gridColumnsCount = if (json.has("gridColumnsCount")) json.getInt("gridColumnsCount") else null,
                additionalPropsMobile = json.optJSONArray("additionalPropsMobile")?.let { a -> (0 until a.length()).map { a.optString(it) } },
                itemOrientation = str("itemOrientation"),
                tiles = bool("tiles"),
                storyTextPosition = str("storyTextPosition"),
                configuration = CalbedexMeJsonParser.getChildObject("configuration", json)?.let { WidgetConfiguration.fromJson(it) },
                adsConfig = CalbedexMeJsonParser.getChildObject("adsConfig", json)?.let { AdsConfig.fromJson(it) }
            )
        }
    }
}
