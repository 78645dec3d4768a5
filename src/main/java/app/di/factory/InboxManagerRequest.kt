package app.di.factory

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * SFMC SDK ready listener that delivers the [InboxMessageManager] for inbox message operations.
 *
 * Called when the SDK becomes ready. Chains to [InboxManagerCallback]
 * through [SFMCSdk.mp] to obtain the message manager instance.
 */
class InboxManagerRequest(private val callback: (InboxMessageManager) -> Unit) :
    SFMCSdkReadyListener {
    /** Requests the push module through SFMC SDK, then delivers the inbox manager to the callback. */
    override fun ready(sdk: SFMCSdk) {
        // The callback is reached only after the SDK is ready and then the push module is ready,
        // in that order.
        sdk.mp(InboxManagerCallback(callback))
    }
}
