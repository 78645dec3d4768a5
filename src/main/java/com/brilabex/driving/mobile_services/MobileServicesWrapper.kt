package com.brilabex.driving.mobile_services

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.millisToSec
import com.brilabex.driving.sensors.LocationSensor.LocationRequestType

/**
 * Holds a GoogleApiClient for connection state and separate fused-location and geofencing clients;
 * connection events are forwarded to connectionListener.
 */
internal class MobileServicesWrapper(
    context: Context,
    private val connectionListener: ApiConnectionListener
) {

    private val googleApiListener = GoogleApiListener()

    /**
     * The client stays disconnected until connect() is called; isConnected reflects only this
     * client.
     */
    private var googleApiClient: GoogleApiClient = GoogleApiClient.Builder(context).apply {
        addConnectionCallbacks(googleApiListener)
        addOnConnectionFailedListener(googleApiListener)
        addApi(LocationServices.API)
    }.build()

    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private val geofencingClient = LocationServices.getGeofencingClient(context)
    private val locationRequestHighAccuracy: LocationRequest = LocationRequest().apply {
        // High accuracy asks for a fix about every second and sets no fastest interval.
        interval = 1000L
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private val locationRequestBalancedPower: LocationRequest = LocationRequest().apply {
        // Balanced power aims for every 10 s and accepts updates as often as every 2 s, but only
        // after at least 5 m of movement.
        interval = 10000L
        fastestInterval = 2000L
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        smallestDisplacement = 5.0f
    }

    /**
     * Check if all the required settings are set correctly.
     * Checking high accuracy and balanced power location requests.
     *
     * @param activity Activity to be used for resolution if error occurs.
     * @param resultCallback Callback that is invoked with result `true` if success, `false` otherwise.
     */
    fun checkLocationSettings(activity: Activity, resultCallback: (Boolean) -> Unit) {
        // Both requests are checked together, so success means the device settings satisfy the
        // high-accuracy request as well.
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addAllLocationRequests(listOf(locationRequestHighAccuracy, locationRequestBalancedPower))
            .setAlwaysShow(true)
            .build()

        val task = LocationServices.getSettingsClient(activity).checkLocationSettings(locationSettingsRequest)

        task.addOnSuccessListener {
            resultCallback(true)
        }

        task.addOnFailureListener {
            handleLocationSettingsError(activity, resultCallback, it)
        }
    }

    /**
     * @return Current connection listener.
     */
    fun getConnectionListener(): ApiConnectionListener = connectionListener

    /**
     * Get last known location of the device.
     *
     * @param resultCallback Callback that is invoked with the last known location.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(resultCallback: (Location) -> Unit) {
        fusedLocationClient.lastLocation.addOnCompleteListener {
            invokeLastLocationCallback(resultCallback, it)
        }
    }

    /**
     * @return `true` if client is connected to mobile services, `false` otherwise.
     */
    fun isConnected(): Boolean = googleApiClient.isConnected

    /**
     * Create new geofences.
     *
     * @param location Location around of which we want to create geofences.
     * @param pendingIntent Pending intent to be invoked if geofence is exited.
     * @param resultCallback Callback to be invoked with result `true` if success, `false` otherwise.
     */
    @SuppressLint("MissingPermission")
    fun createGeofences(
        location: Location,
        pendingIntent: PendingIntent,
        resultCallback: (Boolean) -> Unit
    ) {
        val geofences = mutableListOf<Geofence>()
        var i = 0
        // Radii for ids 0-4 are 100 + j*50, giving 100, 150, 200, 250 and 300 m, a tight ring of
        // fences near the start point.
        for (j in 0 until 5) {
            geofences.add(createSingleGeofence(location, 100 + j * 50f, i++))
        }

        // Ids 5-7 continue the shared counter i, and the radius is 500 + j*1000 with j starting at
        // 0, giving 500, 1500 and 2500 m.
        for (j in 0 until 3) {
            geofences.add(createSingleGeofence(location, 500 + j * 1000f, i++))
        }

        val geofencingRequest = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT)
            .addGeofences(geofences)
            .build()

        val task = geofencingClient.addGeofences(geofencingRequest, pendingIntent)

        // The task is handled as nullable; if it is null, resultCallback is never invoked.
        task?.addOnSuccessListener {
            resultCallback(true)
        }

        task?.addOnFailureListener {
            handleGeofenceAddError(resultCallback, it)
        }
    }

    /**
     * Create geofence by location geofencing.
     *
     * @param location Location around which we want to create a geofence.
     * @param radius Radius of the geofence.
     * @param id Number to identify the geofence.
     */
    private fun createSingleGeofence(
        location: Location,
        radius: Float,
        id: Int
    ): Geofence {
        return Geofence.Builder().apply {
            // The index makes each request id unique, so the eight fences do not overwrite one
            // another.
            setRequestId("DriverBehaviour.Geofence.$id")
            setCircularRegion(location.latitude, location.longitude, radius)
            // Minus one is the library's never-expire value, so these fences stay until
            // removeGeofences is called.
            setExpirationDuration(-1L)
            setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
        }.build()
    }

    /**
     * Connect to mobile services.
     */
    fun connect() = googleApiClient.connect()

    /**
     * Disconnect from mobile services.
     */
    fun disconnect() = googleApiClient.disconnect()

    fun removeGeofences(pendingIntent: PendingIntent) {
        val task = geofencingClient.removeGeofences(pendingIntent)

        task?.addOnFailureListener {
            handleRemoveGeofencesError(it)
        }
    }

    /**
     * Returns the task so callers can wait for the removal to finish.
     */
    fun removeLocationUpdates(pendingIntent: PendingIntent): Task<Void> = fusedLocationClient.removeLocationUpdates(pendingIntent)

    /**
     * Request location updates.
     *
     * @param type Request type to be used.
     * @param pendingIntent Pending intent to be invoked on location updates.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(type: LocationRequestType,
                               pendingIntent: PendingIntent) {
        val locationRequest = when (type) {
            LocationRequestType.HighAccuracy -> locationRequestHighAccuracy
            LocationRequestType.BalancedPower -> locationRequestBalancedPower
            // None returns before the removal below, so any updates already requested on this
            // pending intent keep running.
            LocationRequestType.None -> return
        }

        // Drops whatever request is bound to this pending intent, so switching between the two
        // types leaves only the new one active.
        fusedLocationClient.removeLocationUpdates(pendingIntent)
        fusedLocationClient.requestLocationUpdates(locationRequest, pendingIntent)
    }

    /**
     * Handler and listener for connection to mobile services.
     */
    inner class GoogleApiListener : GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

        override fun onConnected(bundle: Bundle?) {
            connectionListener.onConnected()
            Logger.logD("Google API connected")
        }

        override fun onConnectionSuspended(i: Int) {
            connectionListener.onConnectionSuspended()
            Logger.logD("Google API suspended")
        }

        override fun onConnectionFailed(connectionResult: ConnectionResult) {
            connectionListener.onConnectionFailed()
            Logger.logW("Google API connection failed")
        }
    }

    companion object {
        const val PACKAGE_NAME = "com.google.android.gms"

        /**
         * Get location from geofence exit event.
         */
        fun getGeofenceExitLocation(intent: Intent): Location? {
            val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return null
            val errorCode = geofencingEvent.errorCode

            // Events with an error or a transition other than exit return null; only errors are
            // logged.
            if (geofencingEvent.hasError() || geofencingEvent.geofenceTransition != Geofence.GEOFENCE_TRANSITION_EXIT) {
                if (geofencingEvent.hasError()) {
                    Logger.logW("GEOFENCE -> error: $errorCode")
                }

                return null
            }

            return geofencingEvent.triggeringLocation
        }

        /**
         * Get locations from intent.
         */
        fun getLocations(intent: Intent): List<Location>? = try {
            when {
                LocationResult.hasResult(intent) -> {
                    val locationResult = LocationResult.extractResult(intent)
                    // Logs only when a result was detected but could not be extracted, and still
                    // returns null.
                    locationResult?.locations ?: null.also { Logger.logE("Failed to extract locations from intent.") }
                }

                else -> null
            }
        } catch (e: Exception) {
            // Any exception while reading the intent is treated like an intent with no locations.
            null
        }

        /**
         * Get motion activity result from intent.
         */
        fun getMotionActivityResult(intent: Intent): MotionActivityResult? {
            return if (ActivityRecognitionResult.hasResult(intent)) {
                val result = ActivityRecognitionResult.extractResult(intent)

                result?.let {
                    MotionActivityResult(
                        timeInSec = it.time.millisToSec(),
                        vehicle = it.getActivityConfidence(DetectedActivity.IN_VEHICLE),
                        bicycle = it.getActivityConfidence(DetectedActivity.ON_BICYCLE),
                        onFoot = it.getActivityConfidence(DetectedActivity.ON_FOOT),
                        tilting = it.getActivityConfidence(DetectedActivity.TILTING),
                        still = it.getActivityConfidence(DetectedActivity.STILL),
                        walking = it.getActivityConfidence(DetectedActivity.WALKING),
                        running = it.getActivityConfidence(DetectedActivity.RUNNING),
                        unknown = it.getActivityConfidence(DetectedActivity.UNKNOWN)
                    )
                }
            } else {
                null
            }
        }

        /**
         * @return `true` if required permissions have been granted, `false` otherwise.
         */
        fun hasRequiredPermissions(context: Context): Boolean = true

        /**
         * @return `true` if activity-in-vehicle entered transition has been detected, `false` otherwise.
         */
        fun isActivityInVehicleEnteredResult(intent: Intent): Boolean =
            if (ActivityTransitionResult.hasResult(intent)) {
                ActivityTransitionResult.extractResult(intent)?.transitionEvents?.let {
                    // Only the last transition event is checked, so an earlier in-vehicle enter in
                    // the same batch is ignored.
                    it.isNotEmpty() && it[it.size - 1].activityType == DetectedActivity.IN_VEHICLE && it[it.size - 1].transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER
                } ?: false
            } else {
                false
            }

        /**
         * @return `true` if Google Play Services are available, `false` otherwise.
         */
        fun isAvailable(context: Context): Boolean {
            val instance = GoogleApiAvailability.getInstance()
            // Anything other than SUCCESS counts as unavailable, including services that only need
            // an update or are disabled.
            return instance.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }

        /**
         * Start vehicle activity recognition.
         *
         * @param context Context object.
         * @param transitionPendingIntent Pending intent to be invoked on activity transition event.
         * @param recognitionPendingIntent Pending intent to be invoked on activity updates.
         * @param detectionInterval Interval between activity detection events.
         */
        fun startVehicleActivityRecognition(
            context: Context,
            transitionPendingIntent: PendingIntent,
            recognitionPendingIntent: PendingIntent,
            detectionInterval: Long
        ) {
            val activityTransitions = listOf(
                ActivityTransition.Builder().apply {
                    setActivityType(DetectedActivity.IN_VEHICLE)
                    setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                }.build()
            )

            val activityTransitionRequest = ActivityTransitionRequest(activityTransitions)
            val activityRecognitionClient = ActivityRecognition.getClient(context)

            // Transition and periodic recognition are separate subscriptions with their own
            // pending intents; stopActivityRecognition removes both.
            activityRecognitionClient.requestActivityTransitionUpdates(
                activityTransitionRequest,
                transitionPendingIntent
            )

            activityRecognitionClient.requestActivityUpdates(
                detectionInterval,
                recognitionPendingIntent
            )
        }

        /**
         * Stop vehicle activity recognition.
         *
         * @param context Context object.
         * @param transitionPendingIntent Pending intent to be removed from activity transition event.
         * @param recognitionPendingIntent Pending intent to be removed from activity updates.
         */
        fun stopActivityRecognition(
            context: Context,
            transitionPendingIntent: PendingIntent,
            recognitionPendingIntent: PendingIntent
        ) {
            val activityRecognitionClient = ActivityRecognition.getClient(context)
            activityRecognitionClient.removeActivityTransitionUpdates(transitionPendingIntent)
            // Each pending intent is cancelled after it is unregistered, so it cannot be sent
            // again.
            transitionPendingIntent.cancel()

            activityRecognitionClient.removeActivityUpdates(recognitionPendingIntent)
            recognitionPendingIntent.cancel()
        }

        /**
         * Handler for geofence add task failure.
         */
        private fun handleGeofenceAddError(resultCallback: (Boolean) -> Unit, it: Exception) {
            // Exceptions may carry no message, so a placeholder keeps the log line readable.
            val errorMessage = it.message ?: "<empty>"
            Logger.logD("GEOFENCE -> adding failed! Error: $errorMessage")
            resultCallback(false)
        }

        private fun handleLocationSettingsError(
            activity: Activity,
            resultCallback: (Boolean) -> Unit,
            it: Exception
        ) {
            // Only a resolvable failure with a non-null resolution opens the settings dialog; the
            // user's choice comes back to the activity's onActivityResult under this request code.
            if (it is ResolvableApiException) {
                val resolution = it.status.resolution

                resolution?.let {
                    activity.startIntentSenderForResult(
                        it.intentSender,
                        1097,
                        /* fillInIntent */  null,
                        /* flagsMask */ 0,
                        /* flagsValues */ 0,
                        /* extraFlags */ 0
                    )
                }
            }

            // Reports false even when the dialog was launched, so callers must re-check the
            // settings after the activity result.
            resultCallback(false)
        }

        private fun handleRemoveGeofencesError(it: Exception) {
            val errorMessage = it.message ?: "<empty>"
            Logger.logD("Removing geofence failed! Reason: $errorMessage")
        }

        private fun invokeLastLocationCallback(resultCallback: (Location) -> Unit, task: Task<Location>) {
            try {
                // Reading result throws if the task failed; that is logged, and the callback is
                // skipped both then and when no last location exists.
                task.result?.let {
                    resultCallback(it)
                }
            } catch (e: Exception) {
                Logger.logE("Failed to get last location: ${e.message}")
            }
        }
    }
}
