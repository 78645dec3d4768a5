// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): the inbox, kept in memory.
// No server delivers messages here; they arrive through addMessage.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.List;

public final class InboxMessageManager {
    private final List<InboxMessage> messages = new ArrayList<>();

    public synchronized void addMessage(InboxMessage message) {
        messages.add(message);
    }

    /** A copy of the messages not deleted, oldest first. */
    public synchronized List<InboxMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (InboxMessage message : messages) {
            if (!message.read) count++;
        }
        return count;
    }

    public synchronized void setMessageRead(InboxMessage message) {
        message.read = true;
    }

    public synchronized void deleteMessage(InboxMessage message) {
        messages.remove(message);
    }

    /**
     * With no server to ask, the in-memory inbox is already current: the refresh completes at once
     * and the listener (may be null) is told it succeeded.
     */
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
