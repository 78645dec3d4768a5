package ui.permission.location

import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

/**
 * Background location refused after foreground location was granted (type 0): logged with the
 * permissions held, and the flow goes on without geofences.
 */
internal class LocationSettingsCallback(private val fragment: LocationServicesFragment, private val type: Int) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                fragment.track(LocationSelectedEvent.Status.deny)
                fragment.proceed()
            }
        }
    }
}
