package app.di.factory

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import app.subscription.InboxRefreshCallback
import timber.log.Timber
import timber.log.Timber.Tree as Logger
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.data.persistent.PersistentDataSource
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * Centralized adapter for Salesforce Marketing Cloud SDK integration.
 * Handles contact key management and push notification routing.
 */
class MarketingCloudManager(
    /** Application Context for Marketing Cloud SDK operations. */
    internal val context: Context,
    /** Persistent storage for token data and reward state. */
    private val persistentDataSource: PersistentDataSource,
    /** Logger. */
    private val logger: Logger,
    /** Intent targeting the main activity for default notification tap behavior. */
    private val mainIntent: Intent) {
    /** Lazy-initialized SharedPreferences for MarketingCloudManager state. */
    private val sharedPreferences: SharedPreferences by lazy(SharedPreferencesInitializer(this))

    /** Intent of the splash screen, started when no token id is stored. */
    var splashIntent: Intent? = null

    /** Current contact key stored in SharedPreferences. */
    val contactKey: String
        get() = sharedPreferences.getString("PREF_MARKETING_CLOUD_CONTACT_KEY", "") ?: ""

    /**
     * Creates a pending intent for a notification URL.
     * Routes to the splash screen when no token id is stored, opens HTTP/S URLs
     * in the link handler, other URLs with a view intent, or falls back to the main activity.
     */
    fun createPendingIntent(context: Context, url: String?): PendingIntent {
        // Trimmed so whitespace-only URLs count as empty and prefix checks ignore leading spaces.
        var trimmedUrl = url?.trim()

        return when {
            // A missing token id wins over any URL: the notification then always opens the splash
            // screen.
            persistentDataSource.tokenId() == null -> {
                Timber.tag("MARKETING_CLOUD_MANAGER")
                Timber.d("MCM: No tokenId! Splash will be started")
                // If splashIntent is unset, a null intent is passed; otherwise the flags are added
                // to that shared instance in place.
                PendingIntent.getActivity(context, 0, splashIntent?.apply {
                    flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
            }

            trimmedUrl.isNullOrEmpty() -> {
                Timber.tag("MARKETING_CLOUD_MANAGER")
                Timber.d("MCM: No url was provided in the notification! Opening the Main screen as default!")
                // Flags replace any flags already on mainIntent; the shared instance is modified
                // in place.
                PendingIntent.getActivity(context, 20000, mainIntent.apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
            }

            trimmedUrl.startsWith("http://") || trimmedUrl.startsWith("https://") -> {
                Timber.tag("MARKETING_CLOUD_MANAGER")
                Timber.d("MCM: http(s) url open: $trimmedUrl")
                // A new request code per link keeps earlier link notifications from being updated
                // to this URL.
                PendingIntent.getActivity(context, requestCodeCounter++, LinkHandlerActivity.intentFor(context, trimmedUrl, 2132018330, null, false), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
            }

            else -> {
                Timber.tag("MARKETING_CLOUD_MANAGER")
                Timber.d("MCM: Other url open: $trimmedUrl")
                // The rewards visit is recorded when the intent is created, not when the
                // notification is tapped.
                if (trimmedUrl.startsWith(context.getString(R.string.navigation_scheme)) && trimmedUrl.endsWith("rewards")) {
                    persistentDataSource.onRewardsOpened()
                }
                PendingIntent.getActivity(context, 20000, Intent(Intent.ACTION_VIEW, Uri.parse(trimmedUrl)), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
            }
        }
    }

    /**
     * Sets the contact key for push notification delivery.
     * For a non-anonymous (not logged-out) key, refreshes the inbox unless the key is unchanged.
     */
    fun setContactKey(value: String) {
        // Logged-out keys never refresh the inbox, but they are still stored and registered.
        if (!value.startsWith("logged-out-")) {
            // Compares without the logged-out prefix; e.g. stored "logged-out-abc" and new "abc"
            // keep the inbox.
            if (this.contactKey.replace("logged-out-", "") != value) {
                requestInboxManager(InboxRefreshCallback(1))
            } else {
                Timber.tag("MARKETING_CLOUD_MANAGER")
                Timber.d("Inbox messages kept: Logged in with the same contact key")
            }
        }
        // Saved synchronously before registering, so contactKey already returns the new value.
        sharedPreferences.edit(commit = true) {
            putString("PREF_MARKETING_CLOUD_CONTACT_KEY", value)
        }
        // An empty key is stored but never sent to the SDK.
        if (value.length != 0) {
            SFMCSdk.Companion.requestSdk(ContactKeySdkListener(value))
        }
        Timber.tag("MARKETING_CLOUD_MANAGER")
        Timber.i("SFMC contactKey updated")
    }

    /** Hands [listener] the SFMC SDK once it is ready (e.g. to enable geofences). */
    fun requestSdk(listener: SFMCSdkReadyListener) {
        SFMCSdk.Companion.requestSdk(listener)
    }

    companion object {
        /** Auto-incrementing request code for pending intent creation. */
        private var requestCodeCounter: Int = 1

        /**
         * Requests the SFMC inbox message manager for message queries and deletion.
         */
        fun requestInboxManager(callback: (InboxMessageManager) -> Unit) {
            // The callback runs only once the SDK and then its push module are ready.
            SFMCSdk.Companion.requestSdk(InboxManagerRequest(callback))
        }
    }
}
