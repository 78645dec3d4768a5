package viewext

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import app.ui.common.LinkAction

/**
 * Hands the string resource of the view's android:text attribute to [f]; nothing happens when the
 * attribute is missing or holds a literal. [hideWhenEmpty] is the view's own setting, applied by
 * [f].
 */
@Suppress("UNUSED_PARAMETER")
inline fun readTextAttribute(
    attrs: AttributeSet?,
    context: Context,
    hideWhenEmpty: Boolean = false,
    f: (Int) -> Unit,
) {
    val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), 0, 0)
    val textRes = try {
        typedArray.getResourceId(0, 0)
    } finally {
        typedArray.recycle()
    }
    if (textRes != 0) f(textRes)
}

/**
 * Shows [remoteString] with its HTML markup. Its links are drawn in [highlightColour] when given,
 * and run [linkAction] when given (otherwise they open as usual).
 */
fun TextView.setStyledText(
    remoteString: String,
    @ColorInt highlightColour: Int? = null,
    linkAction: LinkAction? = null,
) {
    val styled = SpannableStringBuilder(HtmlCompat.fromHtml(remoteString, HtmlCompat.FROM_HTML_MODE_COMPACT))
    val links = styled.getSpans(0, styled.length, URLSpan::class.java)
    for (link in links) {
        val start = styled.getSpanStart(link)
        val end = styled.getSpanEnd(link)
        styled.removeSpan(link)
        styled.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (linkAction != null) linkAction.action(widget.context) else link.onClick(widget)
            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                if (highlightColour != null && highlightColour != Color.TRANSPARENT) ds.color = highlightColour
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = styled
    if (links.isNotEmpty()) movementMethod = LinkMovementMethod.getInstance()
}
