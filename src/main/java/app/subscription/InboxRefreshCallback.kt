package app.subscription

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager

/**
 * Asks the Marketing Cloud inbox to fetch its messages again, e.g. after the contact key changed.
 * [kind] is the caller's tag for the request and does not change what is done.
 */
class InboxRefreshCallback(private val kind: Int) : (InboxMessageManager) -> Unit {
    override fun invoke(inboxMessageManager: InboxMessageManager) {
        inboxMessageManager.refreshInbox(null)
    }
}
