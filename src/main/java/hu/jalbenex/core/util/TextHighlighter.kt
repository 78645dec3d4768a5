package hu.jalbenex.core.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import app.ui.common.LinkAction

/**
 * Emphasises a part of a text view's text (the tier celebration's benefit captions): the first occurrence of
 * [highlighted], or the last with [lastIndexOf], in bold and/or [color], tappable with [link]. No match leaves the text.
 */
object TextHighlighter {
    @JvmStatic
    fun highlight(
        textView: TextView,
        highlighted: String,
        bold: Boolean,
        @ColorRes color: Int?,
        link: LinkAction?,
        ignoreCase: Boolean,
        lastIndexOf: Boolean,
    ) {
        if (highlighted.isEmpty()) return
        val text = textView.text
        val start = if (lastIndexOf) text.lastIndexOf(highlighted, ignoreCase = ignoreCase) else text.indexOf(highlighted, ignoreCase = ignoreCase)
        if (start < 0) return
        val end = start + highlighted.length
        val spannable = SpannableString(text)
        if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
        if (color != null) spannable.setSpan(ForegroundColorSpan(textView.context.getColor(color)), start, end, 0)
        if (link != null) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = link.action(widget.context)
            }, start, end, 0)
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        textView.text = spannable
    }
}
