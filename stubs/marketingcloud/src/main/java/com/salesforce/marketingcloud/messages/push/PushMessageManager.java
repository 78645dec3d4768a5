// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): push switch and token,
// kept in memory. No push service runs here, so no token is ever received.
package com.salesforce.marketingcloud.messages.push;

public final class PushMessageManager {
    private volatile boolean pushEnabled;
    private volatile String pushToken;

    public boolean enablePush() {
        pushEnabled = true;
        return true;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    /** Null until a token has been received. */
    public String getPushToken() {
        return pushToken;
    }
}
