/*
 * Runs location tracking through the mobile services wrapper and uses geofences to notice when the
 * device starts moving. onStart connects, or calls initialize directly if already connected;
 * onConnected also leads to initialize. initialize requests updates and places a geofence at the
 * last known location. New fixes pass through createGeofenceIfNeeded, which waits for an accurate
 * fix or picks the best one within a time window. Exit events from the platform callback or the
 * local distance check switch updates to high accuracy and flag the geofence to be re-placed.
 * Failed geofence setup is retried on the handler after a delay.
 */
package com.brilabex.driving.sensors.location

import android.app.PendingIntent
import android.content.Context
import android.location.Location
import com.brilabex.driving.Configuration
import com.brilabex.driving.DrivingService
import com.brilabex.driving.ObservableConfiguration
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.PermissionsUtils
import com.brilabex.driving.core.common.isValid
import com.brilabex.driving.core.common.toLogString
import com.brilabex.driving.jni.DrivingNative
import com.brilabex.driving.mobile_services.ApiConnectionListener
import com.brilabex.driving.mobile_services.MobileServicesWrapper
import com.brilabex.driving.sensors.LocationSensor
import java.util.Date

/**
 * Location updates come through mobile services via a PendingIntent. Trip start is watched by two
 * geofences: a platform one and a local distance check in BrilabexGeofencing.
 */
internal class FusedLocationSensor(context: Context, nativeInterface: DrivingNative) :
        LocationSensor(context, nativeInterface), ApiConnectionListener {

    companion object {
        const val NEW_GEOFENCE_DISPLACEMENT = 200f

        // In meters
        const val GEOFENCE_RADIUS = 100.0
        /**
         * A fix is accepted immediately only when its accuracy is strictly below 70 m.
         */
        const val MAX_ACCURACY_FOR_GOOD_GEOFENCE = 70f
        /**
         * Measured in wall-clock milliseconds from the first rejected fix. It is checked only when
         * a new fix arrives, so the search can run longer than this.
         */
        const val GOOD_GEOFENCE_SEARCH_TIME = 50000 // 50s in millis
        const val RETRY_CREATE_GEOFENCE_DELAY = 30000L // 30s in millis
        const val GEOFENCE_REQUEST_ID = "DriverBehaviour.Geofence"
    }

    /**
     * Passing this as the listener is what routes connection success to onConnected and then
     * initialize.
     */
    private val mobileServices: MobileServicesWrapper = MobileServicesWrapper(context, this)
    private val geofencePendingIntent: PendingIntent = DrivingService.getGeofencingPendingIntent(context)
    private var locationUpdatesPendingIntent: PendingIntent = DrivingService.getLocationUpdatesPendingIntent(context)
    /**
     * Starts from the stored configuration and is then kept current by the observer registered in
     * init.
     */
    private var disableGeofences = Configuration.getOrCreate(context).disableGeofences

    private var currentGeofenceLocation: Location? = null
    private var geofenceWasTriggered = false
    private var searchingForGoodGpsForGeofence = false
    private var geofenceSearchStartTime: Long = 0
    private var bestCandidateForGeofence: Location? = null
    /**
     * Runs only while started. It clears existing geofences and re-adds the stored point if
     * permission is granted, otherwise it reschedules itself. A failed create also reschedules,
     * and with no stored point it starts over from the last known location.
     */
    private val retryCreateGfRunnable = Runnable {
        if (isStarted) {
            removeGeofences()
            currentGeofenceLocation?.apply {
                if (PermissionsUtils.checkLocationPermission(context))
                    mobileServices.createGeofences(this, geofencePendingIntent) { if (!it) retryCreateGeofence() }
                else
                    retryCreateGeofence()
            } ?: run {
                createGeofenceAtCurrentPosition()
            }
        }
    }

    private val brilabexGeofencing = BrilabexGeofencing(context)

    init {
        ObservableConfiguration.addObserver { observable, value ->
            disableGeofences = (value as? Configuration)?.disableGeofences ?: false
        }
    }

    // ==============================================================================================
    // CONNECTION MANAGING
    // ==============================================================================================

    override fun onConnected() {
        initialize()
    }

    override fun onConnectionSuspended() {
        super.onConnectionSuspended()
    }

    override fun onConnectionFailed() {
        super.onConnectionFailed()
    }

    fun initialize() {
        val requestType: LocationRequestType
        val requestTimeout: Long
        // A request type left pending by an earlier attempt wins, together with its timeout;
        // otherwise high accuracy is used with the switch-to-balanced delay.
        if (pendingLocationUpdate != LocationRequestType.None) {
            requestType = pendingLocationUpdate
            requestTimeout = locationRequestTimeout
        } else {
            requestType = LocationRequestType.HighAccuracy
            requestTimeout = SWITCH_TO_BALANCED_POWER_DELAY
        }
        requestLocationUpdates(requestType, requestTimeout)
        createGeofenceAtCurrentPosition()
    }

    // ==============================================================================================
    // LOCATION UPDATES
    // ==============================================================================================

    override fun requestLocationUpdatesImpl(type: LocationRequestType): Boolean {
        // Reconnects and schedules another attempt, returning false so the caller knows nothing
        // was requested.
        if (!mobileServices.isConnected()) {
            Logger.logD("Not connected to Mobile services. Trying to reconnect.")
            mobileServices.connect()
            retryRequestLocationUpdates(type)
            return false
        }

        if (type != LocationRequestType.None) {
            // The pending type is cleared before requesting; a None type requests nothing but
            // still reports success.
            pendingLocationUpdate = LocationRequestType.None
            mobileServices.requestLocationUpdates(type, locationUpdatesPendingIntent)
        }
        return true
    }

    override fun onStart(): Boolean {
        // Recreated on every start because onStop cancels the previous intent.
        locationUpdatesPendingIntent = DrivingService.getLocationUpdatesPendingIntent(context)
        // When not yet connected, initialize is deferred to onConnected.
        if (!mobileServices.isConnected())
            mobileServices.connect()
        else
            initialize()
        return true
    }

    override fun onStop() {
        super.onStop()
        // Drops any queued retry first. isStarted only turns false after onStop returns, so a
        // queued retry could otherwise still pass its check and re-add geofences.
        handler.removeCallbacks(retryCreateGfRunnable)
        removeGeofences()
        mobileServices.removeLocationUpdates(locationUpdatesPendingIntent)
        locationUpdatesPendingIntent.cancel()
        if (mobileServices.isConnected()) {
            mobileServices.disconnect()
        }
    }

    // ==============================================================================================
    // GEOFENCES
    // ==============================================================================================

    private fun createGeofenceAtCurrentPosition() {
        // Without permission nothing is requested; the retry runnable tries again after 30 s.
        if (!PermissionsUtils.checkLocationPermission(context)) {
            retryCreateGeofence()
            return
        }

        mobileServices.getLastLocation {
            createGeofenceIfNeeded(it)
        }
    }

    private fun removeGeofences() {
        mobileServices.removeGeofences(geofencePendingIntent)
    }

    private fun retryCreateGeofence() {
        handler.postDelayed(retryCreateGfRunnable, RETRY_CREATE_GEOFENCE_DELAY)
    }

    /**
     * Returns true once currentGeofenceLocation is chosen. For example, a first fix at 120 m
     * starts the search and a later one at 90 m becomes the candidate. A fix at 80 m arriving more
     * than 50 000 ms after the start then wins and ends the search. Any fix below 70 m ends the
     * search at once.
     */
    private fun searchGoodPositionForGeofence(location: Location): Boolean {
        if (location.accuracy < MAX_ACCURACY_FOR_GOOD_GEOFENCE) {
            Logger.logD("BrilabexGeofence -> create ${location.toLogString()}", true)
            searchingForGoodGpsForGeofence = false
            currentGeofenceLocation = location
            return true
        }

        if (!searchingForGoodGpsForGeofence) {
            searchingForGoodGpsForGeofence = true
            geofenceSearchStartTime = Date().time
            bestCandidateForGeofence = location
        } else {
            bestCandidateForGeofence?.let {
                if (location.accuracy < it.accuracy)
                    bestCandidateForGeofence = location
            } ?: run { bestCandidateForGeofence = location }

            if (Date().time - geofenceSearchStartTime > GOOD_GEOFENCE_SEARCH_TIME) {
                currentGeofenceLocation = bestCandidateForGeofence
                bestCandidateForGeofence = null
                searchingForGoodGpsForGeofence = false
                return true
            }
        }

        return false
    }

    private fun shouldCreateGeofence(location: Location): Boolean {
        // Geofences are placed only when automatic trip detection is on, geofences are not
        // disabled, and the fix is valid.
        if (!isAutomaticTripDetectionEnabled || disableGeofences || !location.isValid()) {
            return false
        }

        if (currentGeofenceLocation == null || searchingForGoodGpsForGeofence || geofenceWasTriggered) {
            // The trigger flag is cleared on the first call even if no point is chosen yet; the
            // search keeps going because searchingForGoodGpsForGeofence stays true.
            geofenceWasTriggered = false
            return searchGoodPositionForGeofence(location)
        }

        return false
    }

    /**
     * Called with the last known location from createGeofenceAtCurrentPosition and with each valid
     * fix from onNewLocations.
     */
    fun createGeofenceIfNeeded(location: Location) {
        if (!shouldCreateGeofence(location))
            return

        val geofenceLocation = currentGeofenceLocation
        if (geofenceLocation == null) {
            Logger.logE("Geofence location was not set!")
            return
        }

        // The old platform geofence is removed before a new one is added, so only one is
        // registered with this intent.
        removeGeofences()

        if (PermissionsUtils.checkLocationPermission(context)) {
            // A pending retry is cancelled because this call replaces it.
            handler.removeCallbacks(retryCreateGfRunnable)
            Logger.logD("GEOFENCE -> create ${geofenceLocation.toLogString()}", true)
            mobileServices.createGeofences(geofenceLocation, geofencePendingIntent) {
                if (!it)
                    retryCreateGeofence()
            }
            // The local point is saved right away, whatever the later result of the platform
            // request.
            brilabexGeofencing.setGeofence(geofenceLocation)
        } else {
            retryCreateGeofence()
        }
    }

    override fun onGeofenceExit(location: Location) {
        requestLocationUpdates(LocationRequestType.HighAccuracy, SWITCH_TO_BALANCED_POWER_DELAY)
        // Setting the flag makes the next fix start a new geofence search.
        geofenceWasTriggered = true
        Logger.logD("GEOFENCE -> exit event: ${location.toLogString()}", true)
    }

    override fun onNewLocations(locations: List<Location>) {
        super.onNewLocations(locations)

        // Fixes are handled in reverse list order, and each valid one can both trigger an exit and
        // feed the geofence search.
        locations.reversed().forEach { location ->
            if (!location.isValid())
                return@forEach

            // The local exit check is skipped while a search is running, so it cannot keep
            // resetting the trigger flag mid-search.
            if (!searchingForGoodGpsForGeofence && brilabexGeofencing.checkGeofenceExit(location)) {
                Logger.logD("BrilabexGeofence -> exit event: ${location.toLogString()}", true)
                requestLocationUpdates(LocationRequestType.HighAccuracy, SWITCH_TO_BALANCED_POWER_DELAY)
                geofenceWasTriggered = true
            }

            createGeofenceIfNeeded(location)
        }
    }

}
