package hu.jalbenex.core.ui.compose.component.common.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.effects.dropShadow as drawDropShadow

/** A blurred [shape] in [color] drawn behind the content, moved by the offsets and grown by [spread] (ui.effects' shadow, in Dp). */
fun Modifier.dropShadow(
    shape: Shape,
    color: Color,
    blur: Dp = 7.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    spread: Dp = 0.dp,
) = drawDropShadow(shape, color, blur.value, offsetY.value, spread.value, offsetX.value)
