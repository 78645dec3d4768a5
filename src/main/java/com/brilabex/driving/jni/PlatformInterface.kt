/*
 * Connects a native driving engine to Android sensors: it builds one wrapper per sensor, each
 * given the same native interface, and offers start, stop, support and logging calls over them.
 * Callbacks from a background service (in-vehicle activity, activity results, geofence exits,
 * location batches) reach the location and activity recognition sensors through serviceHandler.
 * Most start and stop calls are posted to the main looper, while stop() and disableSensors act on
 * the calling thread. Starting the motion sensor stream stops activity recognition, and stopping
 * the stream starts it again, so the two swap places.
 */
package com.brilabex.driving.jni

import android.content.Context
import android.location.Location
import android.os.Handler
import com.brilabex.driving.LibSettings
import com.brilabex.driving.LogSeverity
import com.brilabex.driving.core.common.FileManager
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.endingWithFileSeparator
import com.brilabex.driving.core.common.toDate
import com.brilabex.driving.core.report.TripReporter
import com.brilabex.driving.data.TripReport
import com.brilabex.driving.mobile_services.MotionActivityResult
import com.brilabex.driving.sensors.ActivityRecognitionSensor
import com.brilabex.driving.sensors.HeadingSensor
import com.brilabex.driving.sensors.LocationSensor
import com.brilabex.driving.sensors.MagnetometerSensor
import com.brilabex.driving.sensors.MotionSensors
import com.brilabex.driving.sensors.PedometerSensor
import com.brilabex.driving.sensors.PressureSensor
import java.io.File

internal class PlatformInterface(val context: Context, nativeInterface: DrivingNative) {
    private val motionSensors = MotionSensors(context, nativeInterface)
    private val pedometerSensor = PedometerSensor(context, nativeInterface)
    private val pressureSensor = PressureSensor(context, nativeInterface)
    private val magnetometerSensor = MagnetometerSensor(context, nativeInterface)
    private val locationSensor = LocationSensor.getLocationSensor(context, nativeInterface)
    private val activityRecognitionSensor = ActivityRecognitionSensor(context, nativeInterface)
    private val headingSensor = HeadingSensor(context, nativeInterface)

    /**
     * Blocks posted here run later on the main thread, so the posting methods return before the
     * sensor has actually started or stopped.
     */
    private val mainHandler = Handler(context.mainLooper)

    val serviceHandler = object : ServiceHandler() {
        override fun onActivityInVehicleDetected() = locationSensor.onActivityInVehicleDetected()
        override fun onActivityRecognition(motionActivityResult: MotionActivityResult) = activityRecognitionSensor.onActivityRecognition(motionActivityResult)
        override fun onGeofenceExit(location: Location) = locationSensor.onGeofenceExit(location)
        override fun onLocations(locations: List<Location>) = locationSensor.onNewLocations(locations)
    }

    /**
     * Worked out once at construction: a "native" folder under the user directory, created if
     * missing, with a trailing separator so file names can be appended directly.
     */
    val writableStoragePath = File(FileManager.getUserDir(context), "native").apply { if (!exists()) mkdirs() }.path.endingWithFileSeparator()

    /**
     * The flag goes to every sensor first. Disabling then stops them all. Enabling restarts trip
     * detection only when automatic detection is on in LibSettings, and otherwise starts nothing.
     */
    fun disableSensors(disable: Boolean) {
        locationSensor.disable(disable)
        motionSensors.disable(disable)
        pedometerSensor.disable(disable)
        activityRecognitionSensor.disable(disable)
        pressureSensor.disable(disable)
        magnetometerSensor.disable(disable)
        headingSensor.disable(disable)
        if (disable) {
            stop()
        } else if (LibSettings[context].automaticTripDetectionEnabled) {
            startTripDetectionSensors()
        }
    }

    fun isAccelerometerSupported() = motionSensors.isAccelerometerSupported()
    fun isAltitudeSupported() = pressureSensor.isSupported()
    fun isGyroscopeSupported() = motionSensors.isGyroscopeSupported()
    fun isHeadingSupported() = headingSensor.isSupported()
    fun isMagnetometerSupported() = magnetometerSensor.isSupported()
    /**
     * Reports false when the user has turned activity recognition off, even if the device supports
     * it.
     */
    fun isMotionActivitySupported() = activityRecognitionSensor.isSupported() && !activityRecognitionSensor.isDisabledByUser
    fun isPedometerSupported() = pedometerSensor.isSupported()

    /**
     * Severity arrives as an Int and the time as epoch milliseconds in a Double, and both are
     * converted before reaching Logger.
     */
    fun log(severity: Int, message: String, epochMillis: Double) {
        Logger.log(LogSeverity.fromInt(severity), message, epochMillis.toDate())
    }

    fun pushLastKnownLocation() = locationSensor.pushLastKnownLocation()

    fun sendReport(tripReport: TripReport) {
        // A new TripReporter is built for each report.
        TripReporter(context).addTrip(tripReport)
    }

    fun setHighPrecisionGps() {
        mainHandler.post { locationSensor.requestLocationUpdates(LocationSensor.LocationRequestType.HighAccuracy) }
    }

    fun setLowPrecisionGps() {
        mainHandler.post { locationSensor.requestLocationUpdates(LocationSensor.LocationRequestType.BalancedPower) }
    }

    fun startLocationSensor() = locationSensor.start()

    fun startSendingAltitudeData() {
        mainHandler.post { pressureSensor.start() }
    }

    fun startSendingHeadingData() {
        mainHandler.post { headingSensor.start() }
    }

    fun startSendingMagnetometerData() {
        mainHandler.post { magnetometerSensor.start() }
    }

    fun startSendingMotionActivityData() {
        mainHandler.post { activityRecognitionSensor.start() }
    }

    /**
     * Both steps share one posted block, so they run back to back on the main thread in this
     * order.
     */
    fun startSendingSensorData() {
        mainHandler.post {
            motionSensors.start()
            activityRecognitionSensor.stop()
        }
    }

    fun startSendingSteps() {
        mainHandler.post { pedometerSensor.start() }
    }

    fun startTripDetectionSensors() {
        mainHandler.post {
            // The flag is set before start() in the same block, so the sensor already carries it
            // when it starts.
            locationSensor.isAutomaticTripDetectionEnabled = true
            locationSensor.start()
        }
    }

    /**
     * Calls every sensor's stop directly rather than through mainHandler, so blocks already posted
     * but not yet run still execute afterwards.
     */
    fun stop() {
        locationSensor.stop()
        motionSensors.stop()
        pedometerSensor.stop()
        activityRecognitionSensor.stop()
        pressureSensor.stop()
        magnetometerSensor.stop()
        headingSensor.stop()
    }

    fun stopSendingAltitudeData() {
        mainHandler.post { pressureSensor.stop() }
    }

    fun stopSendingHeadingData() {
        mainHandler.post { headingSensor.stop() }
    }

    fun stopSendingMagnetometerData() {
        mainHandler.post { magnetometerSensor.stop() }
    }

    fun stopSendingMotionActivityData() {
        mainHandler.post { activityRecognitionSensor.stop() }
    }

    /**
     * The reverse of startSendingSensorData: activity recognition resumes once the motion stream
     * stops.
     */
    fun stopSendingSensorData() {
        mainHandler.post {
            motionSensors.stop()
            activityRecognitionSensor.start()
        }
    }

    fun stopSendingSteps() {
        mainHandler.post { pedometerSensor.stop() }
    }
}
