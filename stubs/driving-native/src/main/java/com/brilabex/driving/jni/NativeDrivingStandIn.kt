/*
 * Stand-in for the SDK's native library (libDriving.so): the trip detector behind
 * DrivingNative's external functions, and the key and salt lookups of LicenseProvider and
 * TripDataHash. The real library is native code for Android devices and can't be had or run on
 * this host. This stand-in hands out no licence key (so every licence is refused) and invents no
 * trip-hash salt: the salt is read from the deployment setting `brilabex.driving.tripHashSalt`
 * (a JVM system property) and hashing fails while it is unset.
 * The trip detector is a plain one, written from what its callers expect: speed-based start,
 * end after the configured time without moving, manual start/end, minimal duration/length checks,
 * trip files in the layout TripFileReader reads, and a TripReport handed to the platform.
 * Under Robolectric the external functions are routed here by the shadows in
 * src/test/java/com/brilabex/driving/jni (robolectric.properties names them).
 */
package com.brilabex.driving.jni

import android.location.Location
import com.brilabex.driving.VehicleSettings
import com.brilabex.driving.data.TripReport
import com.brilabex.driving.trips.MotionType
import com.brilabex.driving.trips.TripEndReason
import com.brilabex.driving.trips.TripSegment
import com.brilabex.driving.trips.TripStartReason
import datastream.TripDataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * Detects trips from sensor input and reports them through the interfaces passed to init, which
 * must run first for any callback to fire. With detection on, a GPS fix at 5 m/s or more sets
 * PossiblyStarted, and the third such fix in a row starts the trip; a slower fix in between
 * cancels it. A started trip sums distances between fixes. It ends when speed stays under 2 m/s
 * for the end timeout, 180 s by default, unless a manual end was asked for. Trips below the
 * minimal duration or length are discarded; others become a TripReport.
 */
internal class NativeDrivingStandIn {

    private var platform: PlatformInterface? = null
    private var callbacks: DrivingInterface? = null
    private var vehicleSettings: VehicleSettings? = null
    private var minimalTripDurationSeconds = 0
    private var minimalTripLengthMeters = 0
    private var localTripsEnabled = false

    private var detectionEnabled = false
    var developerMode = false
        private set
    private var loggingLevel = 1
    private var tripEndTimeoutSeconds = DEFAULT_TRIP_END_TIMEOUT_SECONDS

    /** 0 NotStarted, 1 PossiblyStarted, 2 Started (TripState order). */
    @Volatile var tripState = 0
        private set
    /** 0 Disoriented, 1 HasGravity, 2 Oriented (DetectorState order). */
    @Volatile var detectorState = 0
        private set
    @Volatile var tripDrivenDistance = 0.0
        private set
    @Volatile var tripStartTime = -1.0
        private set

    private var manualEnd = false
    private var startReason = TripStartReason.Unknown
    private var fastFixes = 0
    private var lastMovingTime = 0.0
    private var lastTime = 0.0
    private val trajectory = mutableListOf<Location>()

    fun init(
        platform: Any,
        drivingInterface: Any,
        initialVehicleSettings: VehicleSettings,
        minimalTripDurationSeconds: Int,
        minimalTripLengthMeters: Int,
        localTripsEnabled: Boolean
    ) {
        this.platform = platform as PlatformInterface
        this.callbacks = drivingInterface as DrivingInterface
        vehicleSettings = initialVehicleSettings
        this.minimalTripDurationSeconds = minimalTripDurationSeconds
        this.minimalTripLengthMeters = minimalTripLengthMeters
        this.localTripsEnabled = localTripsEnabled
    }

    fun destroy() {
        platform = null
        callbacks = null
    }

    fun enableTripDetection(enable: Boolean) {
        detectionEnabled = enable
        if (enable) platform?.startTripDetectionSensors()
    }

    fun setDeveloperMode(value: Boolean) { developerMode = value }
    fun setLoggingLevel(level: Int) { loggingLevel = level }
    fun setTripEndTimeout(seconds: Double) { if (seconds > 0) tripEndTimeoutSeconds = seconds }

    fun setTripValidityCriteria(minimalTripDurationSeconds: Int, minimalTripLengthMeters: Int) {
        this.minimalTripDurationSeconds = minimalTripDurationSeconds
        this.minimalTripLengthMeters = minimalTripLengthMeters
    }

    fun setVehicleSettings(settings: VehicleSettings) { vehicleSettings = settings }

    fun isTripStarted() = tripState == STARTED

    fun inputAcc(x: Double, y: Double, z: Double) {
        // Gravity seen on the accelerometer orients the detector.
        if (detectorState == 0 && Math.sqrt(x * x + y * y + z * z) > 0.5) {
            detectorState = 1
            callbacks?.detectorStateChanged(detectorState)
        }
    }

    fun inputGps(
        time: Double, latitude: Double, longitude: Double, altitude: Double,
        horizontalAccuracy: Double, verticalAccuracy: Double, speed: Double, course: Double
    ) {
        val location = Location("gps").apply {
            this.time = (time * 1000).toLong()
            this.latitude = latitude
            this.longitude = longitude
            this.altitude = altitude
            accuracy = horizontalAccuracy.toFloat()
            verticalAccuracyMeters = verticalAccuracy.toFloat()
            this.speed = speed.toFloat()
            bearing = course.toFloat()
        }
        lastTime = time
        callbacks?.systemGps(location)
        when (tripState) {
            STARTED -> {
                trajectory.lastOrNull()?.let { tripDrivenDistance += it.distanceTo(location) }
                trajectory.add(location)
                callbacks?.computedGps(location)
                callbacks?.distanceDrivenUpdated(tripDrivenDistance)
                if (speed >= MOVING_SPEED_MPS) {
                    lastMovingTime = time
                } else if (!manualEnd && time - lastMovingTime >= tripEndTimeoutSeconds) {
                    endTrip(TripEndReason.TimeoutNotMoving)
                }
            }
            else -> if (detectionEnabled) detectStart(time, location)
        }
    }

    private fun detectStart(time: Double, location: Location) {
        if (location.speed >= DRIVING_SPEED_MPS) {
            fastFixes++
            trajectory.add(location)
            if (tripState == NOT_STARTED) {
                tripState = POSSIBLY_STARTED
                callbacks?.tripPossiblyStarted(time, location)
            } else if (fastFixes >= FIXES_TO_START) {
                startTrip(TripStartReason.Gps, time, manualEnd = false)
            }
        } else if (tripState == POSSIBLY_STARTED) {
            tripState = NOT_STARTED
            fastFixes = 0
            trajectory.clear()
            callbacks?.tripStartCancelled(time)
        }
    }

    fun manualStart(manualEnd: Boolean) {
        if (tripState == STARTED) return
        trajectory.clear()
        startTrip(TripStartReason.Manual, now(), manualEnd)
    }

    fun manualEnd() {
        if (tripState == STARTED) endTrip(TripEndReason.Manual)
    }

    private fun startTrip(reason: TripStartReason, time: Double, manualEnd: Boolean) {
        this.manualEnd = manualEnd
        startReason = reason
        tripState = STARTED
        tripStartTime = trajectory.firstOrNull()?.let { it.time / 1000.0 } ?: time
        lastMovingTime = time
        tripDrivenDistance = trajectory.zipWithNext { a, b -> a.distanceTo(b).toDouble() }.sum()
        platform?.setHighPrecisionGps()
        callbacks?.tripDidStart(tripStartTime, trajectory.lastOrNull() ?: Location("gps"))
    }

    private fun endTrip(reason: TripEndReason) {
        val endTime = maxOf(now(), tripStartTime)
        val duration = endTime - tripStartTime
        val distance = tripDrivenDistance
        val locations = trajectory.toTypedArray()
        tripState = NOT_STARTED
        fastFixes = 0
        trajectory.clear()
        platform?.setLowPrecisionGps()
        when {
            duration < minimalTripDurationSeconds -> callbacks?.tripDiscarded(DISCARD_DURATION)
            distance < minimalTripLengthMeters -> callbacks?.tripDiscarded(DISCARD_DISTANCE)
            else -> {
                val report = TripReport(
                    Date((tripStartTime * 1000).toLong()),
                    Date((endTime * 1000).toLong()),
                    distance,
                    startReason,
                    reason,
                    arrayOf(
                        TripSegment(
                            MotionType.Driving, Date((tripStartTime * 1000).toLong()),
                            Date((endTime * 1000).toLong()), 0f, 0f, distance.toInt(), 0, locations
                        )
                    ),
                    emptyArray(),
                    1.0
                )
                if (localTripsEnabled) writeTripFiles(report, locations, duration)
                callbacks?.tripDidEnd(endTime, locations.lastOrNull() ?: Location("gps"))
                callbacks?.finalTripData(report)
                platform?.sendReport(report)
            }
        }
        tripStartTime = -1.0
        tripDrivenDistance = 0.0
    }

    /** Trip files named by the start second, in the layout TripFileReader reads. */
    private fun writeTripFiles(report: TripReport, locations: Array<Location>, duration: Double) {
        val dir = File(platform?.writableStoragePath ?: return).apply { mkdirs() }
        val name = (report.startTime.time / 1000).toString()
        val first = locations.firstOrNull() ?: Location("gps")
        val last = locations.lastOrNull() ?: first
        write(File(dir, "$name.gps")) { out -> locations.forEach { out.writeLocation(it) } }
        write(File(dir, "$name.segment")) { out ->
            out.writeInt(MotionType.Driving.ordinal)
            out.writeDouble(report.startTime.time / 1000.0)
            out.writeDouble(report.endTime.time / 1000.0)
            out.writeDouble(report.traveledDistance)
            out.writeDouble(if (duration > 0) report.traveledDistance / duration else 0.0)
            out.writeDouble(0.0)
            out.writeDouble((locations.size - 1).coerceAtLeast(0).toDouble())
            out.writeInt(0)
            out.writeInt(locations.size)
        }
        write(File(dir, "$name.events")) { }
        write(File(dir, "$name.meta")) { out ->
            out.writeInt(META_VERSION)
            out.writeDouble(report.startTime.time / 1000.0)
            out.writeDouble(report.endTime.time / 1000.0)
            out.writeInt(report.startReason.ordinal)
            out.writeInt(report.endReason.ordinal)
            val vehicle = vehicleSettings
            out.writeInt(vehicle?.axles ?: 0)
            out.writeInt(vehicle?.lengthMm ?: 0)
            out.writeInt(((vehicle?.maxSpeedKph ?: 0) / 3.6).toInt())
            out.writeInt(vehicle?.weightKg ?: 0)
            out.writeInt(vehicle?.trailers ?: 0)
            out.writeInt(vehicle?.vehicleType?.ordinal ?: 0)
            out.writeInt(vehicle?.fuelType?.ordinal ?: 0)
            out.writeBoolean(vehicle?.hazmat ?: false)
            val vehicleId = (vehicle?.vehicleId ?: "").toByteArray(Charsets.UTF_8)
            out.writeInt(vehicleId.size)
            out.write(vehicleId)
            listOf(first, last, first, last).forEach { out.writeLocation(it) }
            out.writeDouble(duration)
            out.writeDouble(duration)
            out.writeDouble(report.traveledDistance)
            out.writeDouble(report.traveledDistance)
        }
    }

    private fun write(file: File, body: (TripDataOutputStream) -> Unit) {
        TripDataOutputStream(FileOutputStream(file)).use(body)
    }

    private fun TripDataOutputStream.writeLocation(location: Location) {
        writeDouble(location.time.toDouble())
        writeDouble(location.latitude)
        writeDouble(location.longitude)
        writeDouble(location.speed.toDouble())
        writeDouble(location.bearing.toDouble())
        writeDouble(location.accuracy.toDouble())
        writeDouble(location.verticalAccuracyMeters.toDouble())
        writeDouble(location.altitude)
    }

    /** Detector time: the last sensor time when there is one, else the wall clock (seconds). */
    private fun now(): Double = maxOf(lastTime, System.currentTimeMillis() / 1000.0)

    companion object {
        private const val NOT_STARTED = 0
        private const val POSSIBLY_STARTED = 1
        private const val STARTED = 2
        private const val DISCARD_DURATION = 0
        private const val DISCARD_DISTANCE = 1
        private const val META_VERSION = 4
        private const val DRIVING_SPEED_MPS = 5.0
        private const val MOVING_SPEED_MPS = 2.0
        private const val FIXES_TO_START = 3
        private const val DEFAULT_TRIP_END_TIMEOUT_SECONDS = 180.0

        /** The licence public key: none is handed out here, so no licence verifies. */
        fun licenceKey(): String = ""

        /** The trip-hash salt: only what the deployment sets; none is made up here. */
        fun tripHashSalt(): String =
            System.getProperty("brilabex.driving.tripHashSalt")
                ?: throw IllegalStateException("No trip-hash salt is configured (brilabex.driving.tripHashSalt)")
    }
}
