/*
 * Parses a widget configuration object. fromJson reads every key with one of four helpers chosen
 * by the property's type, so a missing key falls back to null, 0 or false. The four font keys
 * become nested WidgetFont objects, and no value is checked or converted beyond that.
 */
package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

/**
 * A widget's look as the server sends it. The repository hands these values to ConfigurationEntity
 * by position, so each one has the type of the column it fills; JSON keys are the property names.
 */
data class WidgetConfiguration(
    val isLive: String?,
    val namespace: Int,
    val eventType: Int,
    val query: Int,
    val metric: String?,
    val showLabel: Int,
    val iconScope: String?,
    val verticalAlign: String?,
    val bottomPadding: Boolean,
    val topPadding: Int,
    val leftPadding: String?,
    val rightPadding: Int,
    val mobileCarouselSize: String?,
    val desktopCarouselSize: Int,
    val itemTitleEnabled: Int,
    val itemTitleLength: String?,
    val itemTitleLineCount: Int,
    val enableCarouselNavigation: Boolean,
    val enableItemLabel: String?,
    val itemLabelPosition: String?,
    val itemLabelLeft: String?,
    val itemLabelRight: Int,
    val itemLabelBottom: Int,
    val itemLabelTop: String?,
    val itemLabelType: String?,
    val itemLabelSize: Boolean,
    val orientation: String?,
    val layoutType: String?,
    val enablePopupAutoplay: String?,
    val exposureDebounce: Int,
    val interactionDebounce: Int,
    val itemBorderRadius: Int,
    val itemPadding: String?,
    val minItemSpacing: Int,
    val carouselSize: String?,
    val verticalPadding: Int,
    val horizontalPadding: Int,
    val clockBorderColor: Int,
    val clockTheme: Int,
    val clockSize: String?,
    val editorLayout: String?,
    val betterFrameColor: String?,
    val betterFrameOpacity: Int,
    val betterFramePadding: Int,
    val betterFramePosition: String?,
    val betterFrameWidth: String?,
    val titleFont: WidgetFont?,
    val itemFontFamily: WidgetFont?,
    val itemLiveLabelFont: WidgetFont?,
    val itemNewLabelFont: WidgetFont?
) {
    companion object {
        /**
         * Reads each key once with the helper that matches its type, so a new property needs both
         * a constructor parameter and an argument here. For example, {"topPadding": 8} alone gives
         * topPadding 8, every other int 0, booleans false, and strings and fonts null.
         */
        fun fromJson(json: JSONObject): WidgetConfiguration {
            // With a null default, an absent string key leaves the property null.
            fun str(key: String) = CalbedexMeJsonParser.getStringOrDefault(key, null, json)
            // Absent numbers become 0, so paddings, debounces and sizes read as 0 when the server
            // leaves them out, and absent cannot be told from zero.
            fun int(key: String) = CalbedexMeJsonParser.getIntOrDefault(json, key, 0)
            // Absent flags become false; for example, a configuration without
            // enableCarouselNavigation gives false.
            fun bool(key: String) = CalbedexMeJsonParser.getBooleanOrDefault(json, key, false)
            // Passes the child object, when getChildObject returns one, to WidgetFont.fromJson;
            // otherwise the font is null.
            fun font(key: String) = CalbedexMeJsonParser.getChildObject(key, json)?.let { WidgetFont.fromJson(it) }
            // Every argument is named, so this call does not depend on the order of the
            // properties.
            return WidgetConfiguration(
                isLive = str("isLive"),
                namespace = int("namespace"),
                eventType = int("eventType"),
                query = int("query"),
                metric = str("metric"),
                showLabel = int("showLabel"),
                iconScope = str("iconScope"),
                verticalAlign = str("verticalAlign"),
                bottomPadding = bool("bottomPadding"),
                topPadding = int("topPadding"),
                leftPadding = str("leftPadding"),
                rightPadding = int("rightPadding"),
                mobileCarouselSize = str("mobileCarouselSize"),
                desktopCarouselSize = int("desktopCarouselSize"),
                itemTitleEnabled = int("itemTitleEnabled"),
                itemTitleLength = str("itemTitleLength"),
                itemTitleLineCount = int("itemTitleLineCount"),
                enableCarouselNavigation = bool("enableCarouselNavigation"),
                enableItemLabel = str("enableItemLabel"),
                itemLabelPosition = str("itemLabelPosition"),
                itemLabelLeft = str("itemLabelLeft"),
                itemLabelRight = int("itemLabelRight"),
                itemLabelBottom = int("itemLabelBottom"),
                itemLabelTop = str("itemLabelTop"),
                itemLabelType = str("itemLabelType"),
                itemLabelSize = bool("itemLabelSize"),
                orientation = str("orientation"),
                layoutType = str("layoutType"),
                enablePopupAutoplay = str("enablePopupAutoplay"),
                exposureDebounce = int("exposureDebounce"),
                interactionDebounce = int("interactionDebounce"),
                itemBorderRadius = int("itemBorderRadius"),
                itemPadding = str("itemPadding"),
                minItemSpacing = int("minItemSpacing"),
                carouselSize = str("carouselSize"),
                verticalPadding = int("verticalPadding"),
                horizontalPadding = int("horizontalPadding"),
                clockBorderColor = int("clockBorderColor"),
                clockTheme = int("clockTheme"),
                clockSize = str("clockSize"),
                editorLayout = str("editorLayout"),
                betterFrameColor = str("betterFrameColor"),
                betterFrameOpacity = int("betterFrameOpacity"),
                betterFramePadding = int("betterFramePadding"),
                betterFramePosition = str("betterFramePosition"),
                betterFrameWidth = str("betterFrameWidth"),
                titleFont = font("titleFont"),
                itemFontFamily = font("itemFontFamily"),
                itemLiveLabelFont = font("itemLiveLabelFont"),
                itemNewLabelFont = font("itemNewLabelFont")
            )
        }
    }
}
