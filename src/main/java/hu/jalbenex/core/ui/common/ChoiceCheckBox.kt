package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatCheckBox

/** A check box shown as a choice card, whose background colour follows the choice. */
class ChoiceCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {

    /** Fills the card with [color]; [checked] is the state the colour stands for. */
    fun setBackground(@ColorInt color: Int, checked: Boolean) {
        setBackgroundColor(color)
        isActivated = checked
    }
}
