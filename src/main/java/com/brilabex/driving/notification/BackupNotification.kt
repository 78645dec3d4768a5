/*
 * Saves a notification's title, text, channel and ID to the default shared preferences so a
 * similar notification can be rebuilt later; restore returns nothing until save has stored a
 * channel, and only these four values are kept, so icons, actions and other settings are lost.
 */
package com.brilabex.driving.notification

import android.app.Notification
import android.content.Context
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat

/**
 * Utility for storing/restoring basic Notification information.
 */
object BackupNotification {

    private const val PREF_NOTIFICATION_CHANNEL = "Notification.Channel"

    private const val PREF_NOTIFICATION_ID = "Notification.ID"

    private const val PREF_NOTIFICATION_TITLE = "Notification.Title"

    private const val PREF_NOTIFICATION_TEXT = "Notification.Text"

    private const val DEFAULT_NOTIFICATION_TITLE = "Driving"

    private const val DEFAULT_NOTIFICATION_TEXT = "Recording trips"

    private const val DEFAULT_NOTIFICATION_ID = 456

    fun restore(context: Context): Pair<Notification, Int>? {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val channelId = pref.getString(PREF_NOTIFICATION_CHANNEL, null)
        // With no stored channel, nothing was saved, so no notification can be rebuilt.
        if (channelId == null) {
            return null
        }

        val builder = NotificationCompat.Builder(context, channelId)
        // When save was given a null title, putString with null removes the key, so this default
        // is used.
        builder.setContentTitle(pref.getString(PREF_NOTIFICATION_TITLE, DEFAULT_NOTIFICATION_TITLE))
        builder.setContentText(pref.getString(PREF_NOTIFICATION_TEXT, DEFAULT_NOTIFICATION_TEXT))
        val notification = builder.build()

        val notificationId = pref.getInt(PREF_NOTIFICATION_ID, DEFAULT_NOTIFICATION_ID)

        return Pair(notification, notificationId)
    }

    /**
     * apply updates the in-memory preferences at once but writes to disk asynchronously.
     */
    fun save(context: Context, notification: Notification, notificationId: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(PREF_NOTIFICATION_TITLE, notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString())
            .putString(PREF_NOTIFICATION_TEXT, notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
            .putString(PREF_NOTIFICATION_CHANNEL, notification.channelId)
            .putInt(PREF_NOTIFICATION_ID, notificationId)
            .apply()
    }
}
