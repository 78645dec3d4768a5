package app.ui.callbacks

import android.view.View
import android.widget.ScrollView
import hu.jalbenex.core.ui.common.CoreEditText

/**
 * Listener for focus changes on a [CoreEditText] that controls scrolling behavior
 * and hides its popup view.
 */
class EditTextFocusListener(
    private val scrollView: ScrollView?,
    private val editText: CoreEditText
) : View.OnFocusChangeListener {

    /**
     * Whether the attached [ScrollView] should be scrolled to focus the [CoreEditText]
     * when it gains focus.
     */
    private val scrollOnFocus = true

    /**
     * Called when the focus state of the [CoreEditText] changes.
     *
     * @param v The view whose focus changed.
     * @param hasFocus `true` if the view has gained focus, `false` otherwise.
     */
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        val editText = editText
        // scrollOnFocus is always true. Losing focus, or having no scroll view, hides the popup;
        // `!!` throws if popupView is null.
        if (!hasFocus || !scrollOnFocus || scrollView == null) {
            editText.popupView!!.visibility = View.GONE
        } else {
            // y is relative to the parent, so this targets the field exactly only when it is a
            // direct child of the scroll content.
            scrollView.smoothScrollTo(0, editText.y.toInt())
        }
    }
}
