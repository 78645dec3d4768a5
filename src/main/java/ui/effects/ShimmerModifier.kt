/*
 * Replaces an element's drawing with a moving shimmer. A diagonal gradient in the theme's base,
 * highlight and base colors sweeps across on an infinite one-second loop, painted as a rounded
 * rectangle or a circle. The element's measured size, stored after layout, sets both the sweep
 * range and the width of the gradient. An empty click handler makes the element clickable.
 */
package ui.effects

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import app.ui.theme.LocalShimmerTheme

fun Modifier.shimmer(shape: CornerShape): Modifier = composed {
    val shimmer = LocalShimmerTheme.current

    // The size starts at zero. It is read in composition for the animation bounds, so the write
    // after layout recomposes the modifier with the real width.
    val size = remember { mutableStateOf(IntSize.Zero) }

    val infiniteTransition = rememberInfiniteTransition("ShimmerInfiniteTransition")
    // The offset sweeps from minus two widths to plus two widths and then restarts, e.g. a width
    // of 100 px runs from -200 to 200 in 1000 ms.
    val startOffsetX = infiniteTransition.animateFloat(
        initialValue = -2 * size.value.width.toFloat(),
        targetValue = 2 * size.value.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000
            )
        ),
        label = "ShimmerFloatAnimation"
    )

    // Ritar endast gradienten; själva innehållet ritas inte.
    val shimmerContent: ContentDrawScope.() -> Unit = remember(shape, shimmer, startOffsetX) {
        {
            // The animated value is read during drawing, so each frame triggers a redraw rather
            // than a recomposition.
            val offsetX = startOffsetX.value
            val width = size.value.width.toFloat()
            // The gradient spans one width along the diagonal from (offsetX, 0) to (offsetX +
            // width, width). For example, at offsetX -200 with width 100 it ends at (-100, 100),
            // outside the element.
            val brush = Brush.linearGradient(
                colors = listOf(
                    shimmer.shimmerBaseColor,
                    shimmer.shimmerHighlightColor,
                    shimmer.shimmerBaseColor
                ),
                start = Offset(offsetX, 0f),
                end = Offset(x = offsetX + width, y = width)
            )

            when (shape) {
                is CornerShape.RoundedRect -> {
                    // The dp radius is converted to pixels and used for both corner axes.
                    val radius = shape.radius.toPx()
                    drawRoundRect(
                        brush = brush,
                        cornerRadius = CornerRadius(radius, radius)
                    )
                }
                CornerShape.Round -> {
                    // With default arguments the circle is centered in the draw area, and its
                    // radius is half the shorter side.
                    drawCircle(
                        brush = brush
                    )
                }
            }
        }
    }

    // This remembered empty lambda is the click handler, so the element takes taps but a tap does
    // nothing.
    val clickListener: () -> Unit = remember { {} }

    this
        .drawWithContent(shimmerContent)
        .clickable(onClick = clickListener)
        .onGloballyPositioned { size.value = it.size }
}
