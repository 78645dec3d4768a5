package app.ui.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import hu.jalbenex.core.ui.common.CoreEditText

/**
 * Listener to handle IME editor actions (like "Done") in a [CoreEditText].
 */
class EditorDoneListener(
    private val editText: CoreEditText
) : TextView.OnEditorActionListener {
    /**
     * Called when an editor action is invoked.
     *
     * @param v The view that invoked the editor action.
     * @param actionId The ID of the editor action performed.
     * @param event The KeyEvent that triggered the action, if any.
     * @return `true` if the event was handled, `false` otherwise.
     */
    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // `!!` throws if the inner edit text is null. Only Done clears focus.
            editText.editText!!.clearFocus()
        }
        // Returning false lets the default IME handling, such as closing the keyboard, still run.
        return false // continue handling as default
    }
}
