package hu.jalbenex.core.ui.common

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import hu.jalbenex.core.util.getRemoteString

/** A text view that marks a part of its text: in bold, or in a colour as a link. */
class HighlightTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /** Sets [highlighted] (the string's text) in bold where it first stands in the text. */
    fun highlightText(@StringRes highlighted: Int) {
        mark(highlighted, StyleSpan(Typeface.BOLD))
    }

    /** Sets [highlighted] in [color] where it first stands in the text, opening [link] when tapped. */
    fun highlight(@StringRes highlighted: Int, @ColorRes color: Int, link: ClickableSpan) {
        mark(highlighted, ForegroundColorSpan(context.getColor(color)), link)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun mark(@StringRes highlighted: Int, vararg spans: Any) {
        val part = getRemoteString(highlighted, context, false)
        val start = text.indexOf(part)
        if (part.isEmpty() || start < 0) return
        val marked = SpannableString(text)
        spans.forEach { marked.setSpan(it, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        text = marked
    }
}
