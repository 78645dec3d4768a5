package ui.permission.location

import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

/** Foreground and background location refused together (Android 10): logged, the flow goes on. */
internal class LocationPermissionsDeniedCallback(private val fragment: LocationServicesFragment) : () -> Unit {

    override fun invoke() {
        fragment.track(LocationSelectedEvent.Status.deny)
        fragment.proceed()
    }
}
