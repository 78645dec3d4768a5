/*
 * Keeps one local geofence point in private SharedPreferences and decides whether a location has
 * left it. The point is loaded in the constructor, replaced and persisted by setGeofence, and read
 * by checkGeofenceExit. Exit is judged by the distance after both positions' accuracy radii are
 * subtracted.
 */
package com.brilabex.driving.sensors.location

import android.content.Context
import android.content.SharedPreferences
import android.location.Location

@Suppress("MemberVisibilityCanBePrivate")
class BrilabexGeofencing(context: Context) {

    companion object {
        const val PREFS_NAME = "Driving.Geofence"
        const val PREF_LATITUDE = "BrilabexGeofence.Latitude"
        const val PREF_LONGITUDE = "BrilabexGeofence.Longitude"
        const val PREF_ACCURACY = "BrilabexGeofence.Accuracy"
        const val MIN_EXIT_DISTANCE = 100f
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private var currentGeofence: Location? = null

    init {
        loadLastGeofence()
    }

    private fun loadLastGeofence() {
        // Restores a point only when both latitude and longitude are stored; a missing accuracy
        // defaults to 0.
        prefs.getString(PREF_LATITUDE, null)?.toDouble()?.let { latitude ->
            prefs.getString(PREF_LONGITUDE, null)?.toDouble()?.let { longitude ->
                val accuracy = prefs.getFloat(PREF_ACCURACY, 0f)
                val geofenceLocation = Location("").apply {
                    this.latitude = latitude
                    this.longitude = longitude
                    this.accuracy = accuracy
                }
                currentGeofence = geofenceLocation
            }
        }
    }

    private fun saveGeofenceToPrefs(location: Location) {
        prefs.edit()
                .putString(PREF_LATITUDE, location.latitude.toString())
                .putString(PREF_LONGITUDE, location.longitude.toString())
                .putFloat(PREF_ACCURACY, location.accuracy)
                .apply()
    }

    fun setGeofence(location: Location) {
        currentGeofence = location
        saveGeofenceToPrefs(location)
    }

    fun checkGeofenceExit(location: Location): Boolean {
        currentGeofence?.let {
            // Both uncertainty radii are subtracted first. For example, 300 m apart with
            // accuracies 50 and 40 gives 210, which is above 100, so this counts as an exit.
            val distance = location.distanceTo(it) - it.accuracy - location.accuracy
            if (distance > MIN_EXIT_DISTANCE) {
                return true
            }
        } ?: return false
        return false
    }
}
