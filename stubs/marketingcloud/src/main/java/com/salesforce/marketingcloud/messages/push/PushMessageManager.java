// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): push switch and token,
// kept in memory. No push service runs here, so no token is ever received; a message is delivered by
// handing it to handleMessage, which posts its notification as the configured options say.
package com.salesforce.marketingcloud.messages.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

public final class PushMessageManager {
    private final MarketingCloudConfig config;
    private volatile boolean pushEnabled;
    private volatile String pushToken;

    public PushMessageManager(MarketingCloudConfig config) {
        this.config = config;
    }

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

    /**
     * Shows a received message as a notification: the options' channel and small icon, and as
     * its tap the pending intent the options' launch intent provider gives for the message.
     */
    public void handleMessage(NotificationMessage message) {
        Context context = config.getContext();
        NotificationCustomizationOptions options = config.getNotificationCustomizationOptions();
        String channelId = options.getChannelIdProvider().getNotificationChannelId(context, message);
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(options.getSmallIconResId())
                .setContentText(message.getAlert())
                .setAutoCancel(true)
                .setContentIntent(options.getLaunchIntentProvider().getNotificationPendingIntent(context, message))
                .build();
        context.getSystemService(NotificationManager.class).notify(message.getId().hashCode(), notification);
    }
}
