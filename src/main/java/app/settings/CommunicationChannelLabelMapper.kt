package app.settings

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import app.di.factory.StringResources

/**
 * Converts a communication channel into the label shown in the channel options.
 */
class CommunicationChannelLabelMapper(
    private val delegate: AdapterDelegate<*>,
) : (CommunicationChannel) -> String {
    /**
     * Resolves the channel's string resource against the adapter's current context on every call.
     */
    override fun invoke(data: CommunicationChannel): String =
        StringResources.getString(data.stringResource, delegate.context, false)
}
