/*
 * TextView extensions that style one occurrence of a phrase, make the text dial itself as a number
 * when clicked, or strike it through. highlightText copies the current text into a
 * SpannableString, puts every requested span on the same range and then sets the text back.
 */
package app.ui.common

import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import app.di.factory.ThemeAttributes
import app.di.factory.TypefaceSpan
import app.ui.callbacks.ClickableTextSpan
import m1.FontLoader
import P6.ViewUtils

fun TextView.highlightText(
    highlighted: String,
    bold: Boolean,
    @ColorRes color: Int? = null,
    link: LinkAction? = null,
    ignoreCase: Boolean = false,
    lastIndexOf: Boolean = false,
    @StyleRes style: Int? = null
) {
    // An empty phrase, or a phrase not found in the text, leaves the TextView unchanged.
    if (highlighted.isNotEmpty()) {
        // Only one occurrence is styled: the first, or the last when lastIndexOf is true. For
        // example, "ab" in "ab-ab" spans 0 to 2, or 3 to 5 with lastIndexOf.
        val startIndex = if (lastIndexOf) {
            this.text.lastIndexOf(highlighted, ignoreCase = ignoreCase)
        } else {
            this.text.indexOf(highlighted, ignoreCase = ignoreCase)
        }
        if (startIndex >= 0) {
            // The copy keeps any spans already on the text, so repeated calls for different
            // phrases add up.
            val spannableString = SpannableString(this.text)
            if (bold) {
                // The bold font is loaded from a theme attribute resolved in this view's context.
                val boldFont = FontLoader.load(
                    this.context,
                    ThemeAttributes.resolve(this.context, 2130969043)
                )
                spannableString.setSpan(
                    TypefaceSpan(boldFont),
                    startIndex,
                    startIndex + highlighted.length,
                    0
                )
            }
            if (link != null) {
                spannableString.setSpan(
                    ClickableTextSpan(LinkContextAction(link, this)),
                    startIndex,
                    startIndex + highlighted.length,
                    0
                )
                // Without LinkMovementMethod the clickable span would be drawn but would not
                // receive taps.
                this.movementMethod = LinkMovementMethod.getInstance()
            }
            if (style != null) {
                spannableString.setSpan(
                    TextAppearanceSpan(this.context, style),
                    startIndex,
                    startIndex + highlighted.length,
                    0
                )
            }
            if (color != null) {
                spannableString.setSpan(
                    ForegroundColorSpan(this.context.getColor(color)),
                    startIndex,
                    startIndex + highlighted.length,
                    0
                )
            }
            this.text = spannableString
        }
    }
}

/**
 *  Opens the dialer with the text as phone number when clicked.
 */
fun TextView.linkPhoneNumber() {
    // Kind 0 of FuelOptionsClickListener reads the text when the click happens, so later changes
    // to the text are the number that gets dialled.
    ViewUtils.setLinkClickListener(this, FuelOptionsClickListener(this, 0))
}

fun TextView.strikeThrough() {
    // The OR keeps every paint flag that is already set.
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
