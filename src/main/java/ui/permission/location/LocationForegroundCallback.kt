/*
 * Final step of the location flow: logs the allow choice, requests the SDK with a geofence-ready
 * listener, then lets the fragment proceed, in that order.
 */
package ui.permission.location

import app.di.factory.GeofenceSdkReadyListener
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

internal class LocationForegroundCallback(private val fragment: LocationServicesFragment) : () -> Any? {

    override fun invoke(): Any? {
        fragment.track(LocationSelectedEvent.Status.allow)
        fragment.marketingCloudManager.requestSdk(GeofenceSdkReadyListener())
        fragment.proceed()
        return Unit
    }
}
