/*
 * Starts high-accuracy fused location updates at a one-second interval on the main looper. The
 * tracker holds the map's marker, the accuracy circle and the last location as shared state, which
 * MapLocationListener reads and updates. onLocation is passed through to that listener.
 */
package app.di.factory

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker

class LocationTracker(
    val context: Context,
    val googleMap: GoogleMap,
    onLocation: (Location) -> Unit,
) {
    private val fusedClient = LocationServices.getFusedLocationProviderClient(context)
    private val callback = MapLocationListener(this, onLocation)

    var marker: Marker? = null
    var circle: Circle? = null
    var lastLocation: Location? = null
    private var requesting = false

    /**
     * The permission lint check is only suppressed. requestLocationUpdates throws
     * SecurityException if location permission is missing.
     */
    @SuppressLint("MissingPermission")
    fun startUpdates() {
        // Keeps the same callback from being registered twice. Nothing shown resets requesting, so
        // later calls do nothing.
        if (requesting) return
        // The first fix may be delayed until an accurate location is available.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
            .setWaitForAccurateLocation(true)
            .build()
        fusedClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
        requesting = true
    }
}
