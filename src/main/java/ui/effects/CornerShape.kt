/*
 * Shapes the shimmer can paint: a rounded rectangle with a radius, or a circle.
 */
package ui.effects

import androidx.compose.ui.unit.Dp

sealed class CornerShape {
    data class RoundedRect(val radius: Dp) : CornerShape()
    data object Round : CornerShape()
}
