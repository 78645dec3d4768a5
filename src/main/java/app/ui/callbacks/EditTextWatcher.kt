package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ScrollView
import hu.jalbenex.core.ui.common.CoreEditText

/**
 * TextWatcher implementation for a [CoreEditText] that controls scrolling and popup visibility.
 */
class EditTextWatcher(
    private val editText: CoreEditText,
    private val scrollView: ScrollView?,
    private val onChanged: (String) -> Unit
) : TextWatcher {

    /**
     * Whether the [ScrollView] should smooth-scroll to the [CoreEditText] when text changes.
     */
    private val scrollEnabled: Boolean = true

    /**
     * Called before text changes. No action is taken here.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Called when text is being changed. No action is taken here.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Called after text has been changed.
     *
     * Depending on the text state, this method may scroll the [ScrollView]
     * and hide the popup view of the [CoreEditText].
     *
     * @param s The editable text after the change.
     */
    override fun afterTextChanged(s: Editable?) {
        val editText = editText
        // Blank text or ignored changes hide the popup and skip onChanged, so clearing the field
        // or typing "  " is never reported.
        if (s == null || s.isBlank() || editText.ignoreTextChanges) {
            editText.popupView!!.visibility = View.GONE
        } else {
            // scrollEnabled is always true, so only a null scrollView skips scrolling.
            if (scrollEnabled && (scrollView != null)) {
                scrollView.smoothScrollTo(0, editText.y.toInt())
            }
            // Receives the full text, including leading and trailing spaces.
            onChanged(s.toString())
        }
    }
}
