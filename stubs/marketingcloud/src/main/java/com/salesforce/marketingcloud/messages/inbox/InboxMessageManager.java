// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): the inbox.
// No server delivers messages here, so there is nothing to fetch.
package com.salesforce.marketingcloud.messages.inbox;

public final class InboxMessageManager {

    /** With no server to ask, the refresh completes at once; the listener (may be null) is told it succeeded. */
    public boolean refreshInbox(InboxRefreshListener listener) {
        if (listener != null) {
            listener.onRefreshComplete(true);
        }
        return true;
    }

    public interface InboxRefreshListener {
        void onRefreshComplete(boolean successful);
    }
}
