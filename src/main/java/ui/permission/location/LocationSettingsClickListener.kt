package ui.permission.location

import android.view.View
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

/** "Not now": the step is skipped without asking for the permission. */
internal class LocationSettingsClickListener(private val fragment: LocationServicesFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.track(LocationSelectedEvent.Status.skip)
        fragment.proceed()
    }
}
