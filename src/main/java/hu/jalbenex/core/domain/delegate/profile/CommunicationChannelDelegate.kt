package hu.jalbenex.core.domain.delegate.profile

import app.settings.CommunicationChannelBlockPredicate
import app.settings.CommunicationChannelDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock
import hu.jalbenex.core.util.analytics.AnalyticsManager

/**
 * The communication channel settings row (app/settings/CommunicationChannelDelegate): shows the
 * preferred channel and offers the others; a channel that needs the missing phone number gives
 * onBlankPhone the error text.
 */
internal fun communicationChannelDelegate(
    analyticsManager: AnalyticsManager,
    onBlankPhone: (Int) -> Unit,
    onChannelChanged: (CommunicationChannel) -> Unit,
) = adapterDelegate<CommunicationChannelBlock, ProfileBlockObject>(
    R.layout.list_item_settings_communication_channel,
    CommunicationChannelBlockPredicate,
    block = CommunicationChannelDelegate(analyticsManager, onBlankPhone, onChannelChanged),
)
