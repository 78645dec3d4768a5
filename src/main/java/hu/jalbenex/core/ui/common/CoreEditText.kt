package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.appcompat.widget.AppCompatEditText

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
        val search = autocompleteSearch
        autocompleteSearch = null
        setText(text)
        autocompleteSearch = search
        autocompleteList?.visibility = View.GONE
    }

    private var autocompleteSearch: ((String) -> Unit)? = null
    private var autocompleteList: View? = null

    /**
     * Searches with each text typed (shown in [list], scrolled into view in [scroll]); an emptied
     * field hides the list.
     */
    fun setupAutoComplete(list: View, scroll: ScrollView, search: (String) -> Unit) {
        autocompleteList = list
        autocompleteSearch = search
        doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            val onSearch = autocompleteSearch ?: return@doAfterTextChanged
            if (query.isBlank()) {
                list.visibility = View.GONE
            } else {
                onSearch(query)
                scroll.post { scroll.smoothScrollTo(0, top) }
            }
        }
    }

    /** Fills the field with sample text (a debug helper). */
    fun fillWithFakeData() = setText(context.getString(android.R.string.untitled))
}
