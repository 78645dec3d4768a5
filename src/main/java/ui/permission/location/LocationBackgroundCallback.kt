/*
 * Runs once fine location is granted: it logs the allow choice and, on Android 11 (API 30) and
 * later, asks separately for background location. A grant leads to LocationForegroundCallback and
 * a denial to LocationSettingsCallback with type 0.
 */
package ui.permission.location

import android.Manifest
import android.os.Build
import app.di.factory.GeofenceSdkReadyListener
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

internal class LocationBackgroundCallback(
    private val fragment: LocationServicesFragment
) : () -> Any? {

    override fun invoke(): Any? {
        fragment.track(LocationSelectedEvent.Status.allow)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fragment.permissionRequester.requestPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, onGranted = LocationForegroundCallback(fragment), onDenied = LocationSettingsCallback(fragment, 0))
        } else {
            // Below API 30 no separate background request is made, so the SDK request and proceed
            // happen here directly.
            fragment.marketingCloudManager.requestSdk(GeofenceSdkReadyListener())
            fragment.proceed()
        }
        return Unit
    }
}
