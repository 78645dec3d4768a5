/*
 * Renders OfferItem inside MedoPreview under DualModePreview, passing a remembered no-op press
 * handler.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@DualModePreview
@Composable
private fun PreviewOfferItem() {
    MedoPreview {
        val onPress: () -> Unit = remember { {} }
        OfferItem(
            offer = null!!,
            onPress = onPress
        )
    }
}
