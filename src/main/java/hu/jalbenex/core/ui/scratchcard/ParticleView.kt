/*
 * Keeps the latest scratch points in a queue. emit appends a point, trims the oldest and
 * invalidates, so onDraw repaints every kept point as a small dot.
 */
package hu.jalbenex.core.ui.scratchcard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Dust where the card is scratched: a dot at each of the last [MAX_PARTICLES] scratches. */
class ParticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val particles = ArrayDeque<Pair<Float, Float>>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF9E9E9E") }

    fun emit(x: Float, y: Float) {
        particles.addLast(x to y)
        // Only one point is added per call, so one removal keeps the queue at the limit: the 31st
        // emit drops the first.
        if (particles.size > MAX_PARTICLES) particles.removeFirst()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        particles.forEach { (x, y) -> canvas.drawCircle(x, y, 4f, paint) }
    }

    private companion object {
        const val MAX_PARTICLES = 30
    }
}
