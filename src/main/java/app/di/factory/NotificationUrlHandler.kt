package app.di.factory

import android.app.PendingIntent
import android.content.Context
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

/**
 * Custom URL handler for SFMC push notifications that routes deep links to the app.
 *
 * Delegates URL handling to [MarketingCloudManager] to create appropriate
 * pending intents based on the notification URL.
 */
class NotificationUrlHandler(private val manager: MarketingCloudManager) : UrlHandler,
    NotificationManager.NotificationLaunchIntentProvider {
    /** A tapped notification opens its URL the same way. */
    override fun getNotificationPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent {
        return manager.createPendingIntent(context, notificationMessage.url)
    }

    /** Creates a pending intent for the given URL to handle notification deep links. */
    override fun handleUrl(context: Context, url: String, requestPermission: String): PendingIntent {
        // requestPermission is ignored; every URL follows the manager's routing rules.
        return manager.createPendingIntent(context, url)
    }
}
