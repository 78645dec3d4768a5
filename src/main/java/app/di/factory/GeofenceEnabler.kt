package app.di.factory

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/**
 * Push module ready listener that enables geofence messaging.
 *
 * Called when the push module is ready. Activates the SFMC region message
 * manager to start monitoring geofence-based notifications.
 */
class GeofenceEnabler : PushModuleReadyListener {
    /** Enables geofence messaging through the SFMC region message manager. */
    override fun ready(module: PushModuleInterface) {
        // Only enables geofence messaging; no location permission check is made here.
        module.regionMessageManager.enableGeofenceMessaging()
    }
}
