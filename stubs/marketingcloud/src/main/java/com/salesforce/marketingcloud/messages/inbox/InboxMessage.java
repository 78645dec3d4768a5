// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): one inbox message.
package com.salesforce.marketingcloud.messages.inbox;

public final class InboxMessage {
    private final String id;
    private final String subject;
    private final String url;
    boolean read;

    public InboxMessage(String id, String subject, String url) {
        this.id = id;
        this.subject = subject;
        this.url = url;
    }

    public String getId() { return id; }
    public String getSubject() { return subject; }
    public String getUrl() { return url; }
    public boolean getRead() { return read; }
}
