package app.di.factory

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/**
 * Push module ready listener that extracts the [InboxMessageManager] from the push module.
 *
 * Called when the push module is ready, delivering the inbox message manager
 * through the provided [callback] lambda.
 */
class InboxManagerCallback(private val callback: (InboxMessageManager) -> Unit) :
    PushModuleReadyListener {
    /** Extracts the inbox message manager from the push module and delivers it to the callback. */
    override fun ready(module: PushModuleInterface) {
        // Invoked once per ready call with the inbox manager this module holds at that moment.
        callback.invoke(module.inboxMessageManager)
    }
}
