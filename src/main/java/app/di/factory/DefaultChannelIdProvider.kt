package app.di.factory

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

/**
 * Default notification channel ID provider for SFMC push notifications.
 *
 * Delegates to [NotificationManager.createDefaultNotificationChannel] to create
 * the SDK-managed default channel for all incoming notifications.
 */
class DefaultChannelIdProvider : NotificationManager.NotificationChannelIdProvider {
    /** Returns the default notification channel ID managed by the SFMC SDK. */
    override fun getNotificationChannelId(context: Context, notificationMessage: NotificationMessage) =
        NotificationManager.createDefaultNotificationChannel(context)
}
