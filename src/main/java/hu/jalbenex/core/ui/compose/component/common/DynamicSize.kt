package hu.jalbenex.core.ui.compose.component.common

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lets side-by-side columns share heights: every element sized under the same key (or item index)
 * grows to the tallest one, so the columns' rows line up.
 */
class DynamicSizeScope(private val density: Density) {
    private val heights = mutableStateMapOf<String, Int>()

    /** The [index]th row of a column: as tall as the tallest [index]th row of any column. */
    fun itemModifier(modifier: Modifier, index: Int): Modifier = dynamicSize(modifier, "item:$index", null)

    /**
     * Records the element's height under [key], less [adjustment], and makes it at least the
     * tallest recorded height plus [adjustment].
     */
    fun dynamicSize(modifier: Modifier, key: String, adjustment: Dp?): Modifier = with(density) {
        val adjust = (adjustment ?: 0.dp).roundToPx()
        modifier
            .onSizeChanged { if (it.height - adjust > (heights[key] ?: 0)) heights[key] = it.height - adjust }
            .heightIn(min = ((heights[key] ?: 0) + adjust).coerceAtLeast(0).toDp())
    }

    /** Exactly the tallest height recorded under [key] plus [adjustment]. */
    fun dynamicHeight(modifier: Modifier, key: String, adjustment: Dp): Modifier = with(density) {
        modifier.height(((heights[key] ?: 0) + adjustment.roundToPx()).coerceAtLeast(0).toDp())
    }
}

@Composable
fun DynamicSizeContainer(content: @Composable DynamicSizeScope.() -> Unit) {
    val density = LocalDensity.current
    val scope = remember(density) { DynamicSizeScope(density) }
    scope.content()
}
