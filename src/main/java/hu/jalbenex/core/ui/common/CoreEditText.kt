package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import app.ui.callbacks.EditTextFocusListener
import app.ui.callbacks.EditTextWatcher
import app.ui.callbacks.EditorDoneListener

/** The app's text input field. Holds only what its callers use so far. */
open class CoreEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /** The field that takes the text: this one. */
    val editText: EditText? get() = this

    /** Marks the field as holding a value that was refused (selected state: the error look). */
    fun setCoreErrorState(error: Boolean) {
        isSelected = error
    }

    fun resetErrorState() = setCoreErrorState(false)

    /** Takes the error look off the field. */
    fun clearError() {
        isSelected = false
    }

    /** A picked suggestion's text, set without starting another search. */
    fun setAutocompleteText(text: String) {
        ignoreTextChanges = true
        setText(text)
        ignoreTextChanges = false
        popupView?.visibility = View.GONE
    }

    /** While set, typed text starts no search (and hides the suggestions). */
    var ignoreTextChanges = false

    /** The suggestions list under the field. */
    var popupView: View? = null

    /**
     * Searches with each text typed (shown in [list], scrolled into view in [scroll]); an emptied
     * field, or one that loses focus, hides the list.
     */
    fun setupAutoComplete(list: View, scroll: ScrollView, search: (String) -> Unit) {
        popupView = list
        addTextChangedListener(EditTextWatcher(this, scroll, search))
        onFocusChangeListener = EditTextFocusListener(scroll, this)
        setOnEditorActionListener(EditorDoneListener(this))
    }

    /** Fills the field with sample text (a debug helper). */
    fun fillWithFakeData() = setText(context.getString(android.R.string.untitled))
}
