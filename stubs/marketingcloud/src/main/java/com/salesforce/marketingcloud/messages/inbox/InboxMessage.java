// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): one inbox message.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;

public final class InboxMessage {
    private final String id;
    private final String subject;
    private final String url;
    private final Date sendDateUtc;
    private volatile boolean read;

    public InboxMessage(String id, String subject, String url, Date sendDateUtc) {
        this.id = id;
        this.subject = subject;
        this.url = url;
        this.sendDateUtc = sendDateUtc;
    }

    public String getId() { return id; }
    public String getSubject() { return subject; }
    /** The URL the message opens, or null. */
    public String getUrl() { return url; }
    public Date getSendDateUtc() { return sendDateUtc; }
    public boolean isRead() { return read; }

    void markRead() {
        read = true;
    }
}
