/*
 * A composable content lambda that draws a CardStack inside a Box with 16 dp of padding on every
 * side.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val cardStackContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(16.dp),
    ) {
        CardStack()
    }
}
