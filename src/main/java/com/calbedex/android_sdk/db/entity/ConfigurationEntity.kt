/*
 * Holds one widget's look as a Room row keyed by widgetId, with one column per server setting;
 * enum fields such as label positions and text alignment sit in TEXT columns. The read-only
 * properties after the constructor are aliases, computed on each read from those columns, so
 * callers can use either name for the same stored value.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.theme.TitleAlign
import com.calbedex.android_sdk.util.Util

/**
 * Look of one widget, as the server configures it. The properties below the constructor are the
 * names WidgetTheme and the repository read the same columns under.
 */
@Entity(tableName = "configurations")
internal data class ConfigurationEntity(
    @PrimaryKey val widgetId: Long,
    val background: String?,
    val itemImgHeight: Int,
    val itemImgWidth: Int,
    val itemRadius: Int,
    val itemRadiusUnit: String?,
    val itemFontSize: Int,
    val itemColor: String?,
    val itemTextAlign: TextAlign?,
    val itemTitleShow: Boolean,
    val itemBorderWidth: Int,
    val itemBorderColor: String?,
    val itemBorderPadding: Int,
    val itemOverlayColor: String?,
    val itemOverlayOpacity: Int,
    val itemSeenOpacity: Int,
    val itemSeenBorderColor: String?,
    val itemSeenBorderWidth: Int,
    val itemMarkAsSeen: Boolean,
    val itemLiveLabel: String?,
    val itemLiveBackground: String?,
    val itemLiveColor: String?,
    val itemLiveLabelSize: Int,
    val itemLiveBorderWidth: Int,
    val itemLiveBorderColor: String?,
    val itemLiveLabelPosition: LabelPosition?,
    val itemNewLabelShow: Boolean,
    val itemNewLabel: String?,
    val itemNewBackground: String?,
    val itemNewColor: String?,
    val itemNewLabelPosition: LabelPosition?,
    val itemNewLabelSize: Int,
    val borderRadius: Int,
    val borderWidth: Int,
    val borderColor: String?,
    val title: String?,
    val showTitle: Boolean,
    val titleSize: Int,
    val titleColor: String?,
    val storyTextPosition: StoryTextPosition?,
    val verticalSpacing: Int,
    val horizontalSpacing: Int,
    val itemsGap: Int,
    val headerBorderSize: Int,
    val headerBorderColor: String?,
    val headerAlign: TitleAlign?,
    val modalBackground: String?,
    val modalBtnWidth: Int,
    val modalBtnHeight: Int,
    val modalBtnBackground: String?,
    val modalBtnFill: String?
) {
    // These getter-only properties have no backing field, so Room makes no column for them and
    // they stay out of the table; they only rename existing values, e.g. widgetTitleVisible is
    // showTitle.
    val widgetTitleVisible: Boolean get() = showTitle
    val widgetHorizontalSpacing: Int get() = horizontalSpacing
    val widgetVerticalSpacing: Int get() = verticalSpacing
    val storyImageHeight: Int get() = itemImgHeight
    val storyImageWidth: Int get() = itemImgWidth
    // storyImageBorderSize is the item border width, not the widget-level borderWidth column.
    val storyImageBorderSize: Int get() = itemBorderWidth
    val storyTextVisible: Boolean get() = itemTitleShow
    // storyTextSize reads itemFontSize unchanged; titleSize is a separate column for the widget
    // title.
    val storyTextSize: Int get() = itemFontSize
    val itemFont: String? get() = itemColor
    // Parsed from itemColor's text by Util.parseHexColor on every read; a null itemColor gives
    // null without calling the parser.
    val storyTextColor: Int? get() = itemColor?.let { Util.parseHexColor(it) }

    /** Unseen stories are put first (live ones before them) when seen stories are marked. */
    val showUnseen: Boolean get() = itemMarkAsSeen
}
