/*
 * Shows a dialog listing the row's communication channels, each labelled through
 * CommunicationChannelLabelMapper. A pick is logged to analytics with the pair's key and then
 * handed to a new CommunicationChannelSelectionHandler, together with the row's delegate, dropdown
 * and both callbacks. The labels keep the order of items, so the tapped index picks the same pair
 * that was labelled.
 */
package app.settings

import androidx.appcompat.app.AlertDialog
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.ui.common.CoreSettingsDropdown
import hu.jalbenex.core.util.analytics.AnalyticsManager

/**
 * Offers the channels of the settings row (labels by CommunicationChannelLabelMapper); the picked
 * one is logged under its key and goes to CommunicationChannelSelectionHandler.
 */
class CommunicationChannelOptionsListener(
    private val dataSource: AnalyticsManager,
    private val items: List<Pair<CommunicationChannel, String>>,
    private val dropdown: CoreSettingsDropdown,
    private val delegate: AdapterDelegate<*>,
    private val onPreferred: (Int) -> Unit,
    private val onChannelChanged: (CommunicationChannel) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Built on each tap from the delegate given at construction.
        val label = CommunicationChannelLabelMapper(delegate)
        AlertDialog.Builder(dropdown.context)
            .setTitle(R.string.communication_channel_title)
            .setItems(items.map { label(it.first) }.toTypedArray()) { _, which ->
                val (channel, key) = items[which]
                // Analytics gets the pair's key, not the label shown, and is logged before the
                // handler runs.
                dataSource.logEvent("communication_channel", mapOf("channel" to key))
                // The handler receives the channel itself, not its index.
                CommunicationChannelSelectionHandler(delegate, onPreferred, dropdown, onChannelChanged).invoke(channel)
            }
            .show()
    }
}
