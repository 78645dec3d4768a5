package hu.jalbenex.core.ui.common

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.callbacks.ColorfulRateSliderUpdater
import app.ui.callbacks.SliderRateSelector

/**
 * The rating scale: one cell per rate from 1 to 10, coloured from red to green. A tapped cell is
 * reported through [onRateSelected] and lights up; the others stay dimmed.
 */
class ColorfulRateSliderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField
    var onRateSelected: ((Int) -> Unit)? = null

    /** Zero-based index of the picked cell, -1 while none is. */
    private var selectedIndex = -1

    private val highlight = ValueAnimator.ofFloat(DIMMED, 1f).apply {
        addUpdateListener(ColorfulRateSliderUpdater(this@ColorfulRateSliderView))
    }

    init {
        orientation = HORIZONTAL
        val evaluator = ArgbEvaluator()
        for (index in 0 until RATES) {
            addView(TextView(context).apply {
                text = (index + 1).toString()
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(evaluator.evaluate(index / (RATES - 1f), LOW, HIGH) as Int)
                setOnClickListener {
                    selectedIndex = index
                    highlight.start()
                    post(SliderRateSelector(this@ColorfulRateSliderView, index))
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        refresh()
    }

    /** Shows the picked cell at the highlight's current strength. */
    fun refresh() {
        for (index in 0 until childCount) {
            getChildAt(index).alpha = if (index == selectedIndex) (highlight.animatedValue as? Float) ?: 1f else DIMMED
        }
    }

    private companion object {
        const val RATES = 10
        const val DIMMED = 0.4f
        val LOW = Color.rgb(0xC6, 0x28, 0x28)
        val HIGH = Color.rgb(0x2E, 0x7D, 0x32)
    }
}
