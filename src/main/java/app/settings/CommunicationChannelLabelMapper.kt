package app.settings

import delegates.AdapterDelegate
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import app.di.factory.StringResources

/**
 * Converts a communication channel into the label shown in the channel options.
 */
class CommunicationChannelLabelMapper(
    private val delegate: AdapterDelegate,
) : (CommunicationChannel) -> String {
    /**
     * Resolves the channel's string resource against the adapter's current context on every call.
     */
    override fun invoke(data: CommunicationChannel): String =
        StringResources.resolve(data.stringResource, delegate.context, false)
}
