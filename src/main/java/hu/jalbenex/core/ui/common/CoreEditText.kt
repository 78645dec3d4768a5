package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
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
}
