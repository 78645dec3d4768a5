/*
 * Adds a drop shadow in the current color scheme's shadow color, taking blur radius and vertical
 * offset from two states, both read as dp.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.compose.component.common.modifier.dropShadow
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

/**
 * Reading both state values here makes the calling composable recompose whenever either value
 * changes.
 */
@Composable
fun Modifier.tierBenefitDiscountsFixFirstColShadow(
    shape: RoundedCornerShape,
    blurRadiusState: State<Float>,
    offsetYState: State<Float>
): Modifier = this.dropShadow(shape, LocalColorModeScheme.current.shadow, blurRadiusState.value.dp, 0.dp, offsetYState.value.dp, 0.dp)
