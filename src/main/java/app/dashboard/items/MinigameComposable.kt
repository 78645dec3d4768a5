/*
 * Renders the minigame card for a Compose-hosted list item from the holder's bound item, read as
 * MinigameData.
 */
package app.dashboard.items

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.domain.model.dashboard.MinigameData

@Composable
fun MinigameComposable(holder: AdapterDelegate<*>, content: (Any) -> Unit) {
    // The cast fails with ClassCastException for any other item type.
    val data = holder.item as MinigameData
    val minigame = data.minigame

    // Padding is 16 dp on the sides and 24 dp on top, with none at the bottom.
    MinigameCard(
        minigame = minigame,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        content
    )
}
