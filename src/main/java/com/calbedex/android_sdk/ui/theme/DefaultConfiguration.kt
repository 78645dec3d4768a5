/*
 * Collects a fallback value for every widget style setting in one immutable data class whose
 * constructor parameters all have defaults. DefaultConfiguration() alone therefore gives a full
 * set, and named arguments override single values. WidgetTheme builds one and reads from it when
 * neither its local nor its loaded configuration yields a value.
 */
package com.calbedex.android_sdk.ui.theme

import android.graphics.Color
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.shared.WidgetType

/**
 * Colors are ARGB ints from android.graphics.Color. Color.parseColor for the live border color
 * runs on every construction and throws IllegalArgumentException for a malformed string.
 * WidgetTheme treats the spacing, image size, image border size, gap and live border width values
 * as dp and passes them through Util.dpToPx, while it uses the label sizes as given.
 */
data class DefaultConfiguration(
        val widgetBackgroundColor: Int = Color.WHITE,
        val widgetBorderWidth: Int = 0,
        val widgetBorderColor: Int = 0,
        val widgetBorderRadius: Float = 0.0f,
        val widgetTitleVisible: Boolean = false,
        val widgetTitle: String = "",
        val widgetTitleFont: CustomFont? = null,
        val widgetTitleSize: Int = 16,
        val widgetTitleColor: Int = Color.BLACK,
        val widgetTitleAlign: TitleAlign = TitleAlign.CENTER,
        val widgetTitleBorderWidth: Int = 0,
        val widgetTitleBorderColor: Int = 0,
        val widgetHorizontalSpacing: Int = 10,
        val widgetVerticalSpacing: Int = 5,
        val storyImageHeight: Int = 150,
        val storyImageWidth: Int = 150,
        val storyImageBorderRadius: Float = 50.0f,
        val storyImageBorderSize: Int = 1,
        val storyImageBorderColor: Int = Color.GRAY,
        val itemBorderPadding: Int = 0,
        val storyTextPosition: StoryTextPosition = StoryTextPosition.UNDEFINED,
        val storyTextIsVisible: Boolean = true,
        val storyTextFont: CustomFont? = null,
        val storyTextSize: Int = 12,
        val storyTextColor: Int = Color.BLACK,
        val itemTextAlign: TextAlign = TextAlign.CENTER,
        val progressBarColor: Int = Color.RED,
        val itemsGap: Int = 5,
        val itemMarkAsSeen: Boolean = false,
        val itemSeenOpacity: Int = 20,
        val itemSeenBorderColor: Int = Color.GRAY,
        val itemSeenBorderWidth: Int = 0,
        val itemLiveLabelPosition: LabelPosition = LabelPosition.OUT,
        val itemLiveLabel: String = "LIVE",
        val itemLiveBackground: Int = Color.TRANSPARENT,
        val itemLiveColor: Int = Color.TRANSPARENT,
        val itemLiveLabelSize: Int = 12,
        val itemLiveBorderWidth: Int = 1,
        val itemLiveBorderColor: Int = Color.parseColor("#E86464"),
        val itemNewLabelPosition: LabelPosition = LabelPosition.IN,
        val itemNewLabelShow: Boolean = false,
        val itemNewLabel: String = "NEW",
        val itemNewBackground: Int = Color.YELLOW,
        val itemNewColor: Int = Color.WHITE,
        val itemNewLabelSize: Int = 12,
        val gridColumnCount: Int = 1,
        val widgetType: WidgetType = WidgetType.CAROUSEL,
)
