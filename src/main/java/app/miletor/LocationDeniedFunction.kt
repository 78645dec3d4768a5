/*
 * Runs when location is denied. It tracks a deny event, then shows the location-not-determined
 * warning, but only if the fragment still has a context and coarse location permission is granted.
 */
package app.miletor

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

class LocationDeniedFunction(private val receiver: MileTorFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModel.trackLocationEvent(LocationSelectedEvent.Status.deny)
        // The context is null once the fragment is detached, and then only the tracking has
        // happened.
        receiver.context?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                receiver.locationNotDeterminedWarning()
            }
        }
    }
}
