/*
 * Provides location updates through the platform LocationManager instead of mobile services.
 * Updates go to the same service PendingIntent as the fused sensor. Each request first drops the
 * previous registration and then registers with criteria matching the request type. Stopping
 * removes the registration. Starting does no work, so updates begin only when a request type is
 * passed in.
 */
package com.brilabex.driving.sensors.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.location.Criteria
import android.location.LocationManager
import com.brilabex.driving.DrivingService
import com.brilabex.driving.jni.DrivingNative
import com.brilabex.driving.sensors.LocationSensor

@Suppress("MissingPermission")
internal class LegacyLocationSensor(context: Context, nativeInterface: DrivingNative) : LocationSensor(context, nativeInterface) {

    companion object {
        /**
         * Fine accuracy with high power, used only for HighAccuracy requests.
         */
        private val highAccuracyCriteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            powerRequirement = Criteria.POWER_HIGH
        }

        /**
         * Coarse accuracy with low power, used only for BalancedPower requests.
         */
        private val balancedPowerCriteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_COARSE
            powerRequirement = Criteria.POWER_LOW
        }
    }

    /**
     * Null when the service is unavailable; every update call then does nothing.
     */
    private val locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    private val locationUpdatesPendingIntent: PendingIntent = DrivingService.getLocationUpdatesPendingIntent(context)

    override fun onStart(): Boolean {
        return true
    }

    override fun onStop() {
        super.onStop()
        locationManager?.removeUpdates(locationUpdatesPendingIntent)
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdatesImpl(type: LocationRequestType): Boolean {
        // Always reports success, even with no manager. A None type removes updates and registers
        // nothing new.
        locationManager?.let { manager ->
            manager.removeUpdates(locationUpdatesPendingIntent)
            if (type == LocationRequestType.HighAccuracy) {
                // Minimum 1000 ms and 1 m between updates.
                manager.requestLocationUpdates(1_000, 1f, highAccuracyCriteria, locationUpdatesPendingIntent)
            } else if (type == LocationRequestType.BalancedPower){
                // Minimum 5000 ms and 5 m between updates.
                manager.requestLocationUpdates(5_000, 5f, balancedPowerCriteria, locationUpdatesPendingIntent)
            }
        }

        return true
    }


}
