package com.brilabex.driving.notification

import android.app.Notification

/**
 * Supplies the foreground notifications the driving service shows while it detects or records a
 * trip. An id of 0 means no notification.
 */
interface NotificationProvider {
    val tripStartedNotificationId: Int
    val tripStartedNotification: Notification?
    val tripDetectionNotificationId: Int
    val tripDetectionNotification: Notification?
}
