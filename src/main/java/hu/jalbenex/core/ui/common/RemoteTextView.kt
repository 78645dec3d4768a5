package hu.jalbenex.core.ui.common

import hu.jalbenex.core.data.network.model.loyalty.TextResources
import hu.jalbenex.core.util.remoteStringByKey
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.di.factory.StringResources
import hu.jalbenex.core.R.styleable as StyleableAttrs
import app.ui.common.LinkAction
import app.ui.common.getResourceString
import viewext.readTextAttribute
import viewext.setStyledText
import widgets.RemoteTextSetter

/**
 * Custom [AppCompatTextView] that resolves its text from remote strings.
 */
open class RemoteTextView : AppCompatTextView, RemoteTextSetter {

    internal constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val primaryColourAttrs = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.RemoteTextView,
            defaultFlag,
            defaultFlag
        )

        // This must be set before readTextAttribute, which receives the value and whose callback
        // reads it in setTextRemote.
        this.hideWhenEmpty = primaryColourAttrs.getBoolean(
            0,
            false
        )

        readTextAttribute(attrs, context, hideWhenEmpty = hideWhenEmpty) { setTextRemote(it) }

        // Styled text from index 1 replaces any text set by readTextAttribute.
        if (primaryColourAttrs.hasValue(1)) {
            val text = primaryColourAttrs.getResourceString(1, this)
            text?.let {
                setStyledText(it)
            }
        }

        primaryColourAttrs.recycle()
    }

    private val hideWhenEmpty: Boolean

    private companion object {
        const val defaultFlag = 0
    }

    /**
     * Sets the text of the [TextView] to the specified String remotely.
     * @param textRes Resource id of String resource.
     * @param highlightColour the highlight colour, if any
     * @param linkAction action for links in text, if any
     */
    internal fun setStyledTextRemote(
        @StringRes textRes: Int,
        @ColorInt highlightColour: Int? = null,
        linkAction: LinkAction? = null
    ) {
        // hideWhenEmpty is always false here, whatever the attribute says, and visibility is left
        // untouched.
        val text = StringResources.getString(textRes, context, hideWhenEmpty = false)
        setStyledText(
            remoteString = text,
            highlightColour = highlightColour,
            linkAction = linkAction
        )
    }

    @Suppress("SetTextRemote")
    override fun setTextRemote(@StringRes textRes: Int?) {
        val str = textRes?.let { textRes ->
            StringResources.getString(textRes, context, hideWhenEmpty = hideWhenEmpty)
        }
        text = str
        // This hides the view when the text is null or empty, including when textRes is null. It
        // only hides: a later non-empty text does not make the view visible again.
        if (hideWhenEmpty && !text.isNullOrEmpty().not()) {
            visibility = View.GONE
        }
    }

    // Tier education (dd): a remote text given by its copy key, with its values in the placeholders.
    fun setTextRemote(textResources: TextResources) {
        val copy = remoteStringByKey(context, textResources.key, false)
        text = if (textResources.args.isEmpty()) copy else copy.format(*textResources.args.toTypedArray())
    }
}
