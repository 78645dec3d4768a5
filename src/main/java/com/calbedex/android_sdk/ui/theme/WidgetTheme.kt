/*
 * Resolves each widget style setting on read by checking a caller-supplied LocalConfiguration
 * first, then the loaded ConfigurationEntity, then a built-in fallback. For the widget type the
 * middle step reads the WidgetEntity instead, and for the live font it reads the Font list.
 * Nothing is cached: every getter re-reads the mutable configuration, widget and fonts fields, so
 * results follow whatever was last assigned to them. Loaded sizes go through Util.dpToPx and
 * loaded string colors through Util.parseHexColor, while local values are returned unchanged.
 * Several getters fall back to a fixed false or zero instead of the matching DefaultConfiguration
 * field.
 */
package com.calbedex.android_sdk.ui.theme

import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.util.Util

// Each value is taken from the local configuration first, then from the loaded configuration, then from the defaults.
class WidgetTheme (
    val localConfiguration: LocalConfiguration? = null){
    /**
     * Never assigned inside this class; while it is null, every getter that reads it skips to its
     * fallback.
     */
    internal var configuration: ConfigurationEntity? = null
    /**
     * Read only by widgetType, which takes the type from here rather than from configuration.
     */
    internal var widget: WidgetEntity? = null
    val defaultConfiguration = DefaultConfiguration()
    /**
     * Searched only by itemLiveFont; a null list makes that getter return null unless a local font
     * is set.
     */
    internal var fonts: ArrayList<Font>? = null


    val isWidgetTitleVisible: Boolean
        get() {
            val b = localConfiguration?.widgetTitleVisible
            // A local false still wins, since only null falls through to the loaded configuration.
            if (b != null) return b
            val a = configuration
            return if (a != null) a.widgetTitleVisible else false
        }

    val widgetHorizontalSpacing: Int
        get() {
            val b = localConfiguration?.widgetHorizontalSpacing
            if (b != null) return b
            val a =configuration
            val integer =
                if (a != null) a.widgetHorizontalSpacing else null

            // Example: with no local value and a loaded spacing of 8, the result is dpToPx(8). If
            // that gives null, the default 10 is converted instead, and !! throws
            // NullPointerException should that also give null.
            return Util.dpToPx(integer) ?: Util.dpToPx(defaultConfiguration.widgetHorizontalSpacing)!!
        }

    val widgetVerticalSpacing: Int
        get() {
            val b = localConfiguration?.widgetVerticalSpacing
            if (b != null) return b
            val a = configuration
            val integer =
                if (a != null) a.widgetVerticalSpacing else null

            return Util.dpToPx(integer) ?: Util.dpToPx(defaultConfiguration.widgetVerticalSpacing)!!
        }

    val storyImageHeight: Int
        get() {
            val b = localConfiguration?.storyImageHeight
            // Local sizes are returned as given, without the dp conversion applied to loaded and
            // default sizes below.
            if (b != null) return b

            val a = configuration
            val integer = a?.storyImageHeight

            return Util.dpToPx(integer) ?: Util.dpToPx(defaultConfiguration.storyImageHeight)!!
        }

    val storyImageWidth: Int
        get() {
            val b = localConfiguration?.storyImageWidth
            if (b != null) return b

            val a = configuration
            val integer = a?.storyImageWidth
            return Util.dpToPx(integer) ?: Util.dpToPx(defaultConfiguration.storyImageWidth)!!
        }

    val storyImageBorderSize: Int
        get() {
            val b = localConfiguration?.storyImageBorderSize
            if (b != null) return b
            val a = configuration
            val integer = a?.storyImageBorderSize
            return Util.dpToPx(integer) ?: Util.dpToPx(defaultConfiguration.storyImageBorderSize)!!

        }


    val storyTextPosition: StoryTextPosition
        get() {
            val a = configuration
            // Ignores localConfiguration; only the loaded value or the default UNDEFINED can be
            // returned.
            return a?.storyTextPosition ?: defaultConfiguration.storyTextPosition
        }

    val isStoryTextVisible: Boolean
        get() {
            val b = localConfiguration?.storyTextVisible
            if (b != null) return b

            val a = configuration
            // Falls back to false, not to the default storyTextIsVisible of true.
            return a?.storyTextVisible ?: false
        }

    val storyTextSize: Int
        get() {
            val b =
                localConfiguration?.storyTextSize
            if (b != null) return b

            val a = configuration
            val integer = a?.storyTextSize

            // Falls back to dpToPx(0) rather than the default storyTextSize of 12.
            return Util.dpToPx(integer) ?: Util.dpToPx(0)!!
        }

    val itemFont: Int
        get() {
            val b = localConfiguration?.itemFont
            if (b != null) return b

            val a = configuration
            val str = a?.itemFont

            // The loaded itemFont is a string parsed as a hex color; the return inside let exits
            // the getter with the parsed Int.
            str?.let {
                Util.parseHexColor(it)?.let { int ->
                    return int
                }
            }

            // Reached when no loaded string exists or parseHexColor gives null; yields Color.BLACK
            // from the defaults.
            return defaultConfiguration.storyTextColor
        }

    val storyTextColor: Int
        get() {
            val b =
                localConfiguration?.storyTextColor
            if (b != null) return b

            val a = configuration
            // The loaded storyTextColor is used as an Int directly, with no hex parsing.
            return a?.storyTextColor
                ?: defaultConfiguration.storyTextColor
        }

    val itemsGap: Int
        get() {
            val b =
                localConfiguration?.itemsGap
            if (b != null) return b

            val a = configuration
            val integer = a?.itemsGap

            return Util.dpToPx(integer) ?: Util.dpToPx(defaultConfiguration.itemsGap)!!
        }

    val itemSeenBorderWidth: Int
        get() {
            val b = localConfiguration?.itemSeenBorderWidth
            if (b != null) return b

            val a = configuration
            val integer = a?.itemSeenBorderWidth

            return Util.dpToPx(integer) ?: Util.dpToPx(0)!!
        }


    val itemSeenBorderColor: Int
        get() {
            val b = localConfiguration?.itemSeenBorderColor
            if (b != null) return b

            val a =
                configuration
            val integer = a?.itemSeenBorderColor?.let { Util.parseHexColor(it) }

            // A missing or unparsable loaded color ends here at dpToPx(0), not at the default
            // Color.GRAY.
            return integer ?: Util.dpToPx(0)!!
        }

    val isItemMarkAsSeen: Boolean
        get() {

            val a = configuration
            // No local override is consulted here.
            return a?.itemMarkAsSeen ?: false
        }

    val itemLiveLabelPosition: LabelPosition
        get() {

            val a = configuration
            return a?.itemLiveLabelPosition ?: defaultConfiguration.itemLiveLabelPosition
        }

    val itemLiveLabelSize: Int
        get() {
            val b =
                localConfiguration?.itemLiveLabelSize
            if (b != null) return b

            val a = configuration
            // Label sizes are not passed through dpToPx, unlike the border widths.
            return a?.itemLiveLabelSize ?: defaultConfiguration.itemLiveLabelSize
        }

    val itemLiveBorderWidth: Int
        get() {
            val b = localConfiguration?.itemLiveBorderWidth
            if (b != null) return b

            val a =
                configuration
            val integer = a?.itemLiveBorderWidth

            return Util.dpToPx(integer) ?: Util.dpToPx(defaultConfiguration.itemLiveBorderWidth)!!
        }

    val itemNewLabelSize: Int
        get() {
            val b =
                localConfiguration?.itemNewLabelSize
            if (b != null) return b

            val a = configuration
            return a?.itemNewLabelSize ?: defaultConfiguration.itemNewLabelSize
        }

    val itemNewBackground: Int
        get() {
            val b = localConfiguration?.itemNewBackground
            if (b != null) return b

            val a =
                configuration
            val integer = a?.itemNewBackground?.let { Util.parseHexColor(it) }

            // A missing or unparsable loaded color ends at dpToPx(0), not at the default
            // Color.YELLOW.
            return integer ?: Util.dpToPx(0)!!
        }

    val itemLiveFont: String?
        get() {
            val b =
                localConfiguration?.itemLiveFont
            if (b != null) return b

            val list = fonts

            // find returns the first Font whose subject matches, so later duplicates are ignored;
            // no match or a null fontFamily leads to null.
            val a = list?.find { it.subject == "item_font_family" }
            a?.fontFamily?.let {
                return it
            }

            return null
        }
    val widgetType: WidgetType
        get() {
            val b =
                localConfiguration?.widgetType
            if (b != null) return b


            val d =
                widget
            // The type comes from widget, not configuration, with CAROUSEL as the last fallback.
            return d?.type ?: defaultConfiguration.widgetType
        }
}
