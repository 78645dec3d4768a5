package com.calbedex.android_sdk.ui.theme

import com.calbedex.android_sdk.shared.WidgetType

/**
 * Look the host app sets on a widget view; each value set here wins over the server's
 * configuration in WidgetTheme. Sizes are in pixels.
 */
data class LocalConfiguration(
    val widgetTitleVisible: Boolean? = null,
    val widgetHorizontalSpacing: Int? = null,
    val widgetVerticalSpacing: Int? = null,
    val storyImageHeight: Int? = null,
    val storyImageWidth: Int? = null,
    val storyImageBorderSize: Int? = null,
    val storyTextVisible: Boolean? = null,
    val storyTextSize: Int? = null,
    val itemFont: Int? = null,
    val storyTextColor: Int? = null,
    val itemsGap: Int? = null,
    val itemSeenBorderWidth: Int? = null,
    val itemSeenBorderColor: Int? = null,
    val itemLiveLabelSize: Int? = null,
    val itemLiveBorderWidth: Int? = null,
    val itemNewLabelSize: Int? = null,
    val itemNewBackground: Int? = null,
    val itemLiveFont: String? = null,
    val widgetType: WidgetType? = null
)
