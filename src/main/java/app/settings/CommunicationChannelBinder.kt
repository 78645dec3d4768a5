/*
 * Binds the communication channel row. It shows the stored preferred channel as the row's bottom
 * text, builds the list of supported channels from a string array resource, and hands that list to
 * a click listener. The listener is built with the row, the view holder, the analytics manager and
 * both callbacks, and it opens the options.
 */
package app.settings

import hu.jalbenex.core.util.analytics.AnalyticsManager
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock
import hu.jalbenex.core.ui.common.CoreSettingsDropdown
import app.di.factory.StringResources
import mb.onClick

/**
 * Shows the preferred communication channel and opens the channel options on click.
 */
class CommunicationChannelBinder(
    private val dropdown: CoreSettingsDropdown,
    private val delegate: AdapterDelegate<*>,
    private val dataSource: AnalyticsManager,
    private val onPreferred: (Int) -> Unit,
    private val onChannelChanged: (CommunicationChannel) -> Unit,
) : (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        // Requires the item to be a CommunicationChannelBlock, as
        // CommunicationChannelBlockPredicate ensures.
        val preferredChannel = (delegate.item as CommunicationChannelBlock).preferredCommunicationChannel
        val context = delegate.context

        dropdown.setBottomText(
            StringResources.getString(preferredChannel.stringResource, context, false)
        )

        // Maps each configured value to a channel paired with a string. Only "whatsapp", "viber"
        // and "sms" are matched; "sms" becomes (SMS, "textmessage"), and any other value,
        // including an unknown one, becomes (Email, "none"). Order follows the resource array.
        val supportedChannels =
            context.resources.getStringArray(app.binding.R.array.channels).map { value ->
                when (value) {
                    "whatsapp" -> CommunicationChannel.Whatsapp to "whatsapp"
                    "viber" -> CommunicationChannel.Viber to "viber"
                    "sms" -> CommunicationChannel.SMS to "textmessage"
                    else -> CommunicationChannel.Email to "none"
                }
            }

        // A new listener is built on each bind, so it always sees the list and item of the current
        // bind.
        dropdown.onClick(
            CommunicationChannelOptionsListener(
                dataSource = dataSource,
                items = supportedChannels,
                dropdown = dropdown,
                delegate = delegate,
                onPreferred = onPreferred,
                onChannelChanged = onChannelChanged,
            )
        )
    }
}
