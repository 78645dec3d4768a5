/*
 * A Runnable that, when run, styles a story item's title view and sets its text to the story's
 * name. Visibility and text size each take the first non-null value from the style override, then
 * the config's text style, then the style defaults. Text color comes from the config.
 */
package app.story.widget

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.style.AttributeUtils
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.view.StoryItem
import com.calbedex.android_sdk.ui.view.WidgetLayout
import storyconfig.StoryConfig
import storydata.StoryEntry

/** Binds text title and applies text style from [StoryConfig.styleOverride] or [StoryConfig.textStyle]. */
class StoryTextBinder(
    private val storyItem: StoryItem,
    private val widgetLayout: WidgetLayout,
    private val config: StoryConfig,
    private val story: StoryEntry
) : Runnable {

    override fun run() {
        storyItem.apply {
            val titleView = g
            val override = config.styleOverride
            val defaults = config.styleDefaults
            // A fixed layout whose text is not inline gets a single line. Every other case allows
            // four lines, and longer text is cut with an ellipsis at the end.
            titleView.maxLines = if (widgetLayout == WidgetLayout.FIXED && config.textPosition() != StoryTextPosition.INLINE) 1 else 4
            titleView.ellipsize = TextUtils.TruncateAt.END

            // Alignment is centered unless the text style, or failing that its defaults, names
            // START or END. A null style also gives centered.
            val textAlignment = when(i?.textStyle?.textAlign ?: i?.styleDefaults?.textAlign) {
                TextAlign.START -> View.TEXT_ALIGNMENT_TEXT_START
                TextAlign.END -> View.TEXT_ALIGNMENT_TEXT_END
                else -> View.TEXT_ALIGNMENT_CENTER
            }
            titleView.textAlignment = textAlignment
            titleView.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // Example: the override is null, textStyle.visible is false and defaults.visible is
            // true, so the title is GONE. The first non-null value wins, even if a later one says
            // visible.
            titleView.visibility = if (override?.visible ?:
                config.textStyle?.visible ?: defaults.visible) View.VISIBLE else View.GONE

            titleView.setTextColor(config.textColor())

            titleView.setTextSize(
                (
                        override?.textSize ?:
                        config.textStyle?.textSize ?:
                        defaults.textSize
                ).toFloat()
            )

            titleView.text = story.data.name
            val context = titleView.context
            i?.refresh()
            AttributeUtils.checkInstance(context)
        }
    }
}
