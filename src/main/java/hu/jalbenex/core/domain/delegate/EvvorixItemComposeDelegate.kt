/*
 * Binds a list row that hosts a ComposeView. The view is found when the holder is set up, and each
 * bind sets themed content that reads the holder's EvvorixData and draws EvvorixItem for its
 * agency, passing both callbacks through.
 */
package hu.jalbenex.core.domain.delegate

import androidx.compose.ui.platform.ComposeView

import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.domain.model.dashboard.EvvorixData
import hu.jalbenex.core.ui.common.adapterdelegate.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.ui.compose.extensions.setThemedContent

internal class EvvorixItemComposeDelegate(
    private val onAction: (AgencyGame) -> Unit,
    private val onDetails: (AgencyGame) -> Unit
) : (AdapterDelegateViewHolder) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder) {
        // This lookup runs outside onBind, so it is not repeated on each bind.
        val composeView = holder.findViewById<ComposeView>(hu.jalbenex.core.domain.R.id.compose_view)
        holder.onBind {
            composeView.setThemedContent {
                val item = holder.item<EvvorixData>()
                EvvorixItem(item.agency, onAction, onDetails)
            }
        }
    }
}
