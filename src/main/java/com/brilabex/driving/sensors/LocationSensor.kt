package com.brilabex.driving.sensors

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.PermissionsUtils
import com.brilabex.driving.core.common.Utils
import com.brilabex.driving.core.common.isMockLocation
import com.brilabex.driving.core.common.isValid
import com.brilabex.driving.core.common.median
import com.brilabex.driving.core.common.millisToSec
import com.brilabex.driving.core.common.toLogString
import com.brilabex.driving.jni.DrivingNative
import com.brilabex.driving.mobile_services.MobileServicesWrapper
import com.brilabex.driving.sensors.location.FusedLocationSensor
import com.brilabex.driving.sensors.location.LegacyLocationSensor
import java.util.Date
import kotlin.math.abs

internal abstract class LocationSensor(context: Context, nativeInterface: DrivingNative) :
    SensorBase(context, nativeInterface) {

    companion object {
        @JvmStatic
        fun getLocationSensor(context: Context, nativeInterface: DrivingNative): LocationSensor {
            // The fused sensor needs both mobile services and their permissions; in every other
            // case the legacy provider is used.
            return if (Utils.isMobileServicesAvailable(context)) {
                if (MobileServicesWrapper.hasRequiredPermissions(context)) {
                    FusedLocationSensor(context, nativeInterface)
                } else {
                    Logger.logW("Mobile services have not all required permissions granted. Using legacy LocationProvider.")
                    LegacyLocationSensor(context, nativeInterface)
                }
            } else {
                LegacyLocationSensor(context, nativeInterface)
            }
        }

        /**
         * Maximum difference in milliseconds between phone time and GPS time
         * for which no GPS time compensation is needed.
         */
        private const val MAX_GPS_TIME_DIFF = 10_000L

        /**
         * Number of locations collected before the median of their time differences
         * is used as GPS time compensation.
         */
        private const val LOCATIONS_COUNT_TO_APPROVE_TIME_COMPENSATION = 5

        @JvmStatic
        val RETRY_REQ_LOCATION_UPDATES_DELAY = 30000L
        @JvmStatic
        val SWITCH_TO_BALANCED_POWER_DELAY = 50000L
    }

    override fun isSupported() = true

    val handler = Handler(context.mainLooper)

    private var gpsTimeCompensation: Long? = null

    var isAutomaticTripDetectionEnabled: Boolean = false

    /**
     * Usage type of [Location]/Gps. Used for switching between HighAccuracy and BalancedPower modes.
     */
    enum class LocationRequestType {
        /**
         * Location request not specified.
         */
        None,

        /**
         * High accuracy mode.
         */
        HighAccuracy,

        /**
         * Balanced power consumption mode.
         */
        BalancedPower
    }

    var pendingLocationUpdate: LocationRequestType = LocationRequestType.None
    var locationRequestTimeout: Long = 0

    private val locationsToCompensate = ArrayList<Location>()
    private val locationsToCompensateDiffs = ArrayList<Long>()

    /**
     * Time after which the scheduled switch from HighAccuracy to BalancedPower is allowed.
     */
    private var timeOfSwitchToBalancedPower: Long = 0

    /**
     * True when HighAccuracy was requested without a timeout.
     */
    private var isLongTermHighAccuracy: Boolean = false

    /**
     * Returns the GPS time of the location, compensated if needed,
     * or -1 if the location is queued until the compensation is known.
     */
    private fun calculateGpsTimeIfNeeded(location: Location): Long {
        val gpsTime: Long = location.time

        val phoneTime: Long = Date().time
        val timeStamp = gpsTime
        // Positive when the GPS clock lags the phone clock, so adding it maps GPS time onto phone
        // time. E.g. phone 1_000_000 and GPS 970_000 give 30_000, which is over 10_000, so queuing
        // starts.
        val timeDiff = phoneTime - timeStamp
        val gpsTimeDiff = abs(timeDiff)

        if (gpsTimeCompensation == null) {
            if (gpsTimeDiff <= MAX_GPS_TIME_DIFF) {
                // Set to 0 before replaying the queue, so the nested inputGpsData calls take the
                // else branch and send each location instead of adding it again to the list being
                // iterated.
                gpsTimeCompensation = 0
                // phone time is good, ignore compensation
                for (loc in locationsToCompensate) {
                    inputGpsData(loc)
                }
                locationsToCompensate.clear()
                locationsToCompensateDiffs.clear()
                return gpsTime
            } else {
                // phone time is not accurate, push to queue and start compensating gps time
                locationsToCompensate.add(location)
                locationsToCompensateDiffs.add(timeDiff)
                if (locationsToCompensate.size >= LOCATIONS_COUNT_TO_APPROVE_TIME_COMPENSATION) {
                    gpsTimeCompensation = locationsToCompensateDiffs.median()
                    Logger.logW("GPS time will be compensated by $gpsTimeCompensation milliseconds.")
                    // push the queued locations, now with the compensation applied
                    for (loc in locationsToCompensate) {
                        inputGpsData(loc)
                    }
                    locationsToCompensate.clear()
                    locationsToCompensateDiffs.clear()
                }
            }
            // -1 means the location was queued or already sent through the replay above, so the
            // caller must not send it again.
            return -1
        } else {
            // Once the clocks agree within 10 s, compensation stays 0. Nothing shown sets it back
            // to null, so it never becomes non-zero again.
            if (gpsTimeCompensation != 0L && gpsTimeDiff <= MAX_GPS_TIME_DIFF) {
                gpsTimeCompensation = 0
                Logger.logW("GPS time compensation is not needed anymore.")
            }
            // The elvis operator is only needed because the var cannot be smart-cast.
            return gpsTime + (gpsTimeCompensation ?: 0L)
        }
    }

    /**
     * Process raw [Location] data describing user's position.
     * @param location Detected user's location.
     */
    private fun inputGpsData(location: Location) {
        if (location.isMockLocation() && !nativeInterface.developerMode) {
            Logger.logE("Location is ignored because it is from mock provider.")
            return
        }

        var gpsTime: Long
        // A negative value means nothing is sent for this location now.
        calculateGpsTimeIfNeeded(location).also {
            gpsTime = it
            // either ignore current location or send gps time
            if (it < 0) return
        }

        // The vertical accuracy goes in as "accuracy" and the horizontal one as accuracyAbsolute.
        // A value of -1.0 marks a missing speed, bearing, accuracy or altitude.
        val accuracy = if (location.hasVerticalAccuracy()) location.verticalAccuracyMeters.toDouble() else -1.0
        val speed = if (location.hasSpeed()) location.speed.toDouble() else -1.0
        val bearing = if (location.hasBearing()) location.bearing.toDouble() else -1.0
        val accuracyAbsolute = if (location.hasAccuracy()) location.accuracy.toDouble() else -1.0
        val altitude = if (location.hasAltitude()) location.altitude else -1.0

        Logger.logD("GPS -> ${location.toLogString()}")
        nativeInterface.inputGPSData(
            gpsTime.millisToSec(),
            location.latitude,
            location.longitude,
            altitude,
            accuracyAbsolute,
            accuracy,
            speed,
            bearing
        )
    }

    open fun onNewLocations(locations: List<Location>) {
        for (location in locations) {
            if (location.isValid()) {
                inputGpsData(location)
            } else {
                Logger.logE("GPS -> Invalid location ${location.toLogString()}")
            }
        }
    }

    open fun onGeofenceExit(location: Location) {

    }

    fun onActivityInVehicleDetected() {
        Logger.logD("Detected new activity: IN_VEHICLE")

        requestLocationUpdates(LocationRequestType.HighAccuracy, SWITCH_TO_BALANCED_POWER_DELAY)
    }

    override fun onStop() {
        // Pending callbacks are dropped so that no retry or switch runs after stop.
        handler.removeCallbacks(retryReqLocationUpdatesRunnable)
        handler.removeCallbacks(switchToBalancedPowerRunnable)
    }

    fun pushLastKnownLocation() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return

        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE
        val provider = locationManager.getBestProvider(criteria, true) ?: return
        val lastKnownLocation = try {
            locationManager.getLastKnownLocation(provider)
        } catch (se: SecurityException) {
            se.printStackTrace()
            return
        } ?: return

        // This goes through the mock and time-compensation checks but skips the isValid check done
        // in onNewLocations.
        inputGpsData(lastKnownLocation)
    }

    /**
     * Requests location updates via [requestLocationUpdatesImpl]; without location permission
     * it schedules [retryRequestLocationUpdates] instead.
     */
    fun requestLocationUpdates(type: LocationRequestType, timeout: Long = 0) {
        if (isDisabled) {
            return
        }
        // exit early if no LocationRequestType is set
        if (type == LocationRequestType.None) return
        // in case HighAccuracy is really needed for long period of time
        if (isLongTermHighAccuracy && type == LocationRequestType.HighAccuracy && timeout > 0) {
            return
        }
        // remove any previous scheduled tasks
        handler.removeCallbacks(retryReqLocationUpdatesRunnable)
        handler.removeCallbacks(switchToBalancedPowerRunnable)

        Logger.logD("requestLocationUpdates $type timeout=$timeout", true)

        // A timeout is kept only for HighAccuracy. E.g. BalancedPower with 50_000 stores 0. The
        // retry runnable reuses this value.
        locationRequestTimeout = timeout.takeIf { timeout > 0 && type == LocationRequestType.HighAccuracy } ?: 0
        // HighAccuracy with no timeout blocks later timed HighAccuracy requests and the scheduled
        // switch to BalancedPower.
        isLongTermHighAccuracy = (type == LocationRequestType.HighAccuracy && locationRequestTimeout == 0L)

        if (!PermissionsUtils.checkLocationPermission(context)) {
            // Location permission wasn't granted
            Logger.logD("requestLocationUpdates -> permissions not granted", true)
            retryRequestLocationUpdates(type)
        } else if (requestLocationUpdatesImpl(type) && timeout > 0) {
            // if switching to BalancedPower is needed after HighAccuracy usage, schedule it here
            handler.postDelayed(switchToBalancedPowerRunnable, timeout)
            // The deadline is 1000 ms before the posted delay, so the strict ">" check in the
            // runnable passes when it fires on time.
            timeOfSwitchToBalancedPower = Date().time + timeout - 1000
        }
    }

    abstract fun requestLocationUpdatesImpl(type: LocationRequestType): Boolean

    fun retryRequestLocationUpdates(type: LocationRequestType) {
        pendingLocationUpdate = type
        handler.postDelayed(retryReqLocationUpdatesRunnable, RETRY_REQ_LOCATION_UPDATES_DELAY)
    }

    private val retryReqLocationUpdatesRunnable = Runnable {
        // pendingLocationUpdate is never cleared here. Without permission, each retry reschedules
        // itself every 30 s while the sensor is started.
        if (isStarted && pendingLocationUpdate != LocationRequestType.None) {
            requestLocationUpdates(pendingLocationUpdate, locationRequestTimeout)
        }
    }

    private val switchToBalancedPowerRunnable = Runnable {
        if (isStarted && !isLongTermHighAccuracy && Date().time > timeOfSwitchToBalancedPower) {
            requestLocationUpdates(LocationRequestType.BalancedPower)
        }
    }
}
