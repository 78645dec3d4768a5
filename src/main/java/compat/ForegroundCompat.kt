package compat

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

/**
 * Starts a service in the foreground as a location service (Android Q and later need the type).
 */
object ForegroundCompat {
    fun startForeground(service: Service, notificationId: Int, notification: Notification) {
        ServiceCompat.startForeground(
            service,
            notificationId,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        )
    }
}
