package hu.jalbenex.core.ui.compose.component.common

import android.text.SpannableString

/**
 * A SpannableString that records the spans set on it and forgets the ones removed.
 */
internal class SpannableStr(message: String) : SpannableString(message) {

    companion object

    inner class Data(val start: Int, val end: Int, val span: Any?)

    val spans = arrayListOf<Data>()

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        /**
         * Drops every record holding that span object, including duplicates.
         */
        spans.removeAll { it.span == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        // Each call appends a record, even for a span already present.
        spans.add(Data(start, end, what))
    }
}
