package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.OnboardingItemsSupplier
import app.ui.callbacks.PinInputClickListener
import app.ui.callbacks.PinInputLongClickListener
import app.ui.callbacks.PinInputViewFactory
import hu.jalbenex.core.R

/**
 * The PIN pad's entry: collects the keys pressed ("0".."9", "del"), shows one dot a digit, and hands
 * a complete PIN to [onPinEntered] before clearing itself for the next entry.
 */
class CorePinInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onPinEntered: ((String) -> Unit)? = null

    private val digits = StringBuilder()

    private val dots = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        addView(dots, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The pad: each digit key presses the key its tag names; the delete key deletes a digit, a long press all.
        inflate(context, R.layout.core_pin_input_view, this)
        @Suppress("UNCHECKED_CAST")
        (OnboardingItemsSupplier(this, 0).invoke() as List<View>).forEach { it.setOnClickListener(ClickDispatcher(this, 0)) }
        (PinInputViewFactory(this, 0).invoke() as View).apply {
            setOnClickListener(PinInputClickListener(this@CorePinInputView))
            setOnLongClickListener(PinInputLongClickListener(this@CorePinInputView))
        }
    }

    fun onKeyPressed(key: String) {
        when {
            key == KEY_DELETE -> if (digits.isNotEmpty()) digits.setLength(digits.length - 1)
            key.length == 1 && key[0].isDigit() && digits.length < PIN_LENGTH -> digits.append(key)
        }
        dots.text = "●".repeat(digits.length)
        if (digits.length == PIN_LENGTH) {
            val pin = digits.toString()
            clear()
            onPinEntered?.invoke(pin)
        }
    }

    /** The delete key (app.ui.callbacks.PinInputClickListener/PinInputLongClickListener): a press deletes a digit, a long press all. */
    fun handlePress(isLongPress: Boolean) {
        if (isLongPress) clear() else onKeyPressed(KEY_DELETE)
    }

    /** Enters the digits of [pin] one by one (app.ui.callbacks.PinPreset*Listener). */
    fun enterPin(pin: String) {
        pin.forEach { onKeyPressed(it.toString()) }
    }

    fun clear() {
        digits.setLength(0)
        dots.text = ""
    }

    companion object {
        const val PIN_LENGTH = 6
        const val KEY_DELETE = "del"

        /** Read by the view's click suppliers (app.ui.callbacks) before they look up its keys. */
        const val defaultFlag = 0
    }
}
