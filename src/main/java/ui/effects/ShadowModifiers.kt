/*
 * Draws a shadow behind the content. The shape is outlined at the content size plus spread,
 * painted in the given color with an optional blur, and shifted by translateX and translateY.
 * Blur, spread and both offsets are taken as dp and converted to pixels.
 */
package ui.effects

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.dp

fun Modifier.dropShadow(
    shape: Shape,
    color: Color,
    blur: Float = 7f,
    translateY: Float = 4f,
    spread: Float = 0f,
    translateX: Float = 0f
) = drawBehind {
    // Spread only enlarges width and height, so the outline grows right and down from the top-left
    // corner. For example, spread 4 turns a 100×50 dp box into a 104×54 dp outline.
    val shadowSize = Size(
        width = size.width + spread.dp.toPx(),
        height = size.height + spread.dp.toPx()
    )
    val outline = shape.createOutline(
        size = shadowSize,
        layoutDirection = layoutDirection,
        density = this
    )
    val paint = Paint().apply {
        this.color = color
        // A blur of 0 or less skips the mask filter, which leaves a hard-edged shadow.
        if (blur.dp.toPx() > 0) {
            asFrameworkPaint().maskFilter = BlurMaskFilter(
                blur.dp.toPx(),
                BlurMaskFilter.Blur.NORMAL
            )
        }
    }

    drawIntoCanvas { canvas ->
        canvas.save()
        canvas.translate(
            translateX.dp.toPx(),
            translateY.dp.toPx()
        )
        canvas.drawOutline(outline, paint)
        canvas.restore()
    }
}
