package hu.jalbenex.core.ui.compose.component.common.modifier

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A blurred [shape] in [color] drawn behind the content, moved by the offsets and grown by [spread]. */
fun Modifier.dropShadow(
    shape: Shape,
    color: Color,
    blur: Dp = 7.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    spread: Dp = 0.dp,
) = drawBehind {
    val outline = shape.createOutline(Size(size.width + spread.toPx(), size.height + spread.toPx()), layoutDirection, this)
    val paint = Paint().apply {
        this.color = color
        // BlurMaskFilter rejects a radius of zero or less.
        if (blur.toPx() > 0) asFrameworkPaint().maskFilter = BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
    }
    drawIntoCanvas { canvas ->
        canvas.save()
        canvas.translate(offsetX.toPx(), offsetY.toPx())
        canvas.drawOutline(outline, paint)
        canvas.restore()
    }
}
