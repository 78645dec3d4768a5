// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): one received push message.
package com.salesforce.marketingcloud.notifications;

public final class NotificationMessage {
    private final String id;
    private final String alert;
    private final String url;

    public NotificationMessage(String id, String alert, String url) {
        this.id = id;
        this.alert = alert;
        this.url = url;
    }

    public String getId() { return id; }
    public String getAlert() { return alert; }
    /** The URL the message opens, or null. */
    public String getUrl() { return url; }
}
