// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): the inbox. No server
// delivers messages here; the inbox keeps the messages handed to receive, newest first, with their
// read state, until they are deleted.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.List;

public final class InboxMessageManager {
    private final List<InboxMessage> messages = new ArrayList<>();

    /** With no server to ask, the refresh completes at once; the listener (may be null) is told it succeeded. */
    public boolean refreshInbox(InboxRefreshListener listener) {
        if (listener != null) {
            listener.onRefreshComplete(true);
        }
        return true;
    }

    /** Takes a message into the inbox, as a delivery from the server would; one with the same id is replaced. */
    public synchronized void receive(InboxMessage message) {
        messages.removeIf(kept -> kept.getId().equals(message.getId()));
        messages.add(message);
        messages.sort((a, b) -> b.getSendDateUtc().compareTo(a.getSendDateUtc()));
    }

    /** The messages in the inbox, newest first. */
    public synchronized List<InboxMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized void setMessageRead(InboxMessage message) {
        message.markRead();
    }

    public synchronized void deleteMessage(InboxMessage message) {
        messages.removeIf(kept -> kept.getId().equals(message.getId()));
    }

    public interface InboxRefreshListener {
        void onRefreshComplete(boolean successful);
    }
}
