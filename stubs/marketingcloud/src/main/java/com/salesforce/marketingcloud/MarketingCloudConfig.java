// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): push-module configuration.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/** The values the push module is set up with; the builder keeps them and build() hands them over. */
public final class MarketingCloudConfig {
    private final Context context;
    private final Builder values;

    private MarketingCloudConfig(Context context, Builder values) {
        this.context = context;
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getApplicationId() { return values.applicationId; }
    public String getAccessToken() { return values.accessToken; }
    public boolean getGeofencingEnabled() { return values.geofencingEnabled; }
    public Context getContext() { return context; }
    public NotificationCustomizationOptions getNotificationCustomizationOptions() { return values.notificationCustomizationOptions; }

    public static final class Builder implements Cloneable {
        private String applicationId;
        private String accessToken;
        /**
         * Sender id, server URL, mid, registration delay, inbox, analytics, read-on-open and URL
         * handler are only stored here; no getter returns them and nothing in this stub reads
         * them, unlike the SDK, which uses them to register the device and handle its messages.
         */
        private String senderId;
        private String marketingCloudServerUrl;
        private String mid;
        private NotificationCustomizationOptions notificationCustomizationOptions;
        private boolean delayRegistrationUntilContactKeyIsSet;
        private boolean inboxEnabled;
        private boolean analyticsEnabled;
        private boolean markMessageReadOnInboxNotificationOpen;
        private UrlHandler urlHandler;
        private boolean geofencingEnabled;

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }
        public Builder setAccessToken(String accessToken) { this.accessToken = accessToken; return this; }
        public Builder setSenderId(String senderId) { this.senderId = senderId; return this; }
        public Builder setMarketingCloudServerUrl(String url) { this.marketingCloudServerUrl = url; return this; }
        public Builder setMid(String mid) { this.mid = mid; return this; }
        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) { this.notificationCustomizationOptions = options; return this; }
        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) { this.delayRegistrationUntilContactKeyIsSet = delay; return this; }
        public Builder setInboxEnabled(boolean enabled) { this.inboxEnabled = enabled; return this; }
        public Builder setAnalyticsEnabled(boolean enabled) { this.analyticsEnabled = enabled; return this; }
        public Builder setMarkMessageReadOnInboxNotificationOpen(boolean mark) { this.markMessageReadOnInboxNotificationOpen = mark; return this; }
        public Builder setUrlHandler(UrlHandler handler) { this.urlHandler = handler; return this; }
        public Builder setGeofencingEnabled(boolean enabled) { this.geofencingEnabled = enabled; return this; }

        /** Takes a copy, so later setter calls on this builder leave the built config unchanged. */
        public MarketingCloudConfig build(Context context) {
            try {
                return new MarketingCloudConfig(context, (Builder) clone());
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
