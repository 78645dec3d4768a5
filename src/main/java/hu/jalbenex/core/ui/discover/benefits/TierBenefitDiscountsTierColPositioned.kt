/*
 * Sends the element's height, rounded to whole pixels, to a callback each time its layout position
 * is computed.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.math.roundToInt

@Composable
fun Modifier.tierBenefitDiscountsTierColPositioned(
    onPositioned: (Int) -> Unit
): Modifier {
    // The lambda is remembered with onPositioned as its key, so the listener instance is reused
    // until a different callback comes in. The bounds are clipped by ancestors, so a partly hidden
    // element reports less than its full height.
    return this.onGloballyPositioned(remember(onPositioned) {
        { coordinates: LayoutCoordinates ->
            onPositioned(coordinates.boundsInRoot().height.roundToInt())
        }
    })
}
