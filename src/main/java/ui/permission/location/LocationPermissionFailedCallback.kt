package ui.permission.location

import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

/** Location permission refused: the refusal is logged and the flow goes on without location. */
internal class LocationPermissionFailedCallback(private val fragment: LocationServicesFragment) : () -> Unit {

    override fun invoke() {
        fragment.track(LocationSelectedEvent.Status.deny)
        fragment.proceed()
    }
}
