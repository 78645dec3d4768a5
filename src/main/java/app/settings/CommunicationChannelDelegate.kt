/*
 * Sets up the communication channel row once per view holder by finding its dropdown and
 * registering a CommunicationChannelBinder for each bind.
 */
package app.settings

import hu.jalbenex.core.util.analytics.AnalyticsManager
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.ui.common.CoreSettingsDropdown

/**
 * Configures the communication channel settings row.
 */
class CommunicationChannelDelegate(
    private val channels: AnalyticsManager,
    private val onChannelChosen: (Int) -> Unit,
    private val onAction: (CommunicationChannel) -> Unit,
) : (AdapterDelegate<*>) -> Unit {
    override fun invoke(adapter: AdapterDelegate<*>) {
        val dropdown = adapter.findViewById<CoreSettingsDropdown>(app.binding.R.id.communication_channel)

        // Passed by position, channels becomes dataSource, onChannelChosen becomes onPreferred,
        // and onAction becomes onChannelChanged.
        adapter.bind(
            CommunicationChannelBinder(dropdown, adapter, channels, onChannelChosen, onAction)
        )
    }
}
