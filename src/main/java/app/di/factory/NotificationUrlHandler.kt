package app.di.factory

import android.app.PendingIntent
import android.content.Context
import com.salesforce.marketingcloud.UrlHandler

/**
 * Custom URL handler for SFMC push notifications that routes deep links to the app.
 *
 * Delegates URL handling to [MarketingCloudManager] to create appropriate
 * pending intents based on the notification URL.
 */
class NotificationUrlHandler(private val manager: MarketingCloudManager) : UrlHandler {
    /** Creates a pending intent for the given URL to handle notification deep links. */
    override fun handleUrl(context: Context, url: String, requestPermission: String): PendingIntent {
        // requestPermission is ignored; every URL follows the manager's routing rules.
        return manager.createPendingIntent(context, url)
    }
}
