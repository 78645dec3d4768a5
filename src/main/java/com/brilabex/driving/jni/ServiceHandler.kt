package com.brilabex.driving.jni

import android.location.Location
import com.brilabex.driving.mobile_services.MotionActivityResult

/**
 * What DrivingService hands to the sensors when Play services deliver an intent.
 */
internal abstract class ServiceHandler {
    abstract fun onActivityInVehicleDetected()
    abstract fun onActivityRecognition(motionActivityResult: MotionActivityResult)
    abstract fun onGeofenceExit(location: Location)
    abstract fun onLocations(locations: List<Location>)
}
