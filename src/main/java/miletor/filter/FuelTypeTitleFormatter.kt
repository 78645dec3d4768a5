@file:JvmName("FuelTypeTitleFormatter")

package miletor.filter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan

/** A fuel type's title: its [name] in bold, then on a new line how many of its sub-types are chosen, when any. */
fun format(context: Context, name: String, count: Int): SpannedString {
    val builder = SpannableStringBuilder(name)
    builder.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    if (count > 0) builder.append("\n").append(context.getString(2132085616, count))
    return SpannedString(builder)
}
