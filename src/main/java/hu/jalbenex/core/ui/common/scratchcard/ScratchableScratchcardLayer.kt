package hu.jalbenex.core.ui.common.scratchcard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The cover of a scratch card: a grey layer that the finger scratches away cell by cell (a grid of
 * [GRID] x [GRID]). Each scratch reports where it happened ([onScratch]); once [REVEAL_FRACTION] of
 * the cells are scratched, the layer clears and [onRevealed] runs, once.
 */
class ScratchableScratchcardLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var onScratch: ((x: Float, y: Float) -> Unit)? = null
    var onRevealed: (() -> Unit)? = null

    private val scratched = Array(GRID) { BooleanArray(GRID) }
    private var revealed = false
    private val cover = Paint().apply { color = Color.parseColor("#FFBDBDBD") }

    /** The share of the cover scratched away, 0 to 1. */
    val scratchedFraction: Float
        get() = scratched.sumOf { row -> row.count { it } }.toFloat() / (GRID * GRID)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (revealed || width == 0 || height == 0) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            val column = (event.x / width * GRID).toInt()
            val row = (event.y / height * GRID).toInt()
            if (column in 0 until GRID && row in 0 until GRID) {
                scratched[row][column] = true
                onScratch?.invoke(event.x, event.y)
                invalidate()
            }
            if (scratchedFraction >= REVEAL_FRACTION) {
                revealed = true
                invalidate()
                onRevealed?.invoke()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        if (revealed) return
        val cellWidth = width.toFloat() / GRID
        val cellHeight = height.toFloat() / GRID
        for (row in 0 until GRID) for (column in 0 until GRID) {
            if (!scratched[row][column]) {
                canvas.drawRect(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight, cover)
            }
        }
    }

    private companion object {
        const val GRID = 10
        const val REVEAL_FRACTION = 0.5f
    }
}
