/*
 * Bridges the app to the native driving library. It loads the library, creates the native side
 * with platform and driving callbacks plus stored vehicle settings and configuration, then
 * forwards sensor samples, trip commands and settings to native functions. Most setters, trip
 * commands and the GPS and motion-activity inputs are queued on one handler thread, so they reach
 * native code one at a time in call order. Getters and the other sensor inputs call native code
 * directly on the caller's thread. Two observers feed in configuration and vehicle-setting changes
 * until destroy removes them and shuts the queue down before native teardown.
 */
package com.brilabex.driving.jni

import android.content.Context
import com.brilabex.driving.Configuration
import com.brilabex.driving.LibSettings
import com.brilabex.driving.ObservableConfiguration
import com.brilabex.driving.ObservableVehicleSettings
import com.brilabex.driving.TripValidityCriteria
import com.brilabex.driving.VehicleSettings
import com.brilabex.driving.trips.LocalTripsPolicy
import java.util.Observer

internal class DrivingNative(context: Context) {
    /**
     * Built before the init block runs, since property initializers execute in declaration order
     * and init posts to it right away; every queued native call goes through this one thread.
     */
    val nativeHandlerThread = NativeHandlerThread()

    /**
     * Receives this instance while it is still being constructed; destroy stops it before the
     * queue is shut down.
     */
    val platformInterface: PlatformInterface = PlatformInterface(context, this)
    val drivingInterface: DrivingInterface = DrivingInterface()

    /**
     * Ignores notifications whose payload is not a Configuration, so only full configuration
     * objects are re-applied through applyConfig.
     */
    private val configurationObserver: Observer = Observer { _, data ->
        val config = data as? Configuration
        config?.let(::applyConfig)
    }
    /**
     * Same pattern for vehicle settings: a payload that is not VehicleSettings is dropped,
     * otherwise the settings are queued for native code.
     */
    private val vehicleSettingsObserver: Observer = Observer { _, data ->
        (data as? VehicleSettings)?.let(::setVehicleSettings)
    }

    init {
        val libSettings = LibSettings[context]
        val vehicleSettings = VehicleSettings.createFromPrefs(context)

        val config = Configuration.getOrCreate(context)
        // nativeInit is posted first, so on the FIFO handler thread it runs before the setters
        // that applyConfig queues below, and the native side exists before any of them arrive.
        // Local trips pass as true only when the policy is LocalTripsPolicy.Enabled; any other
        // policy gives false.
        nativeHandlerThread.post {
            nativeInit(
                platformInterface,
                drivingInterface,
                vehicleSettings,
                config.tripValidityCriteria.minimalTripDurationSeconds,
                config.tripValidityCriteria.minimalTripLengthMeters,
                config.localTripsPolicy is LocalTripsPolicy.Enabled
            )

            nativeSetDeveloperMode(libSettings.developerMode)
            nativeSetLoggingLevel(libSettings.loggingLevel.toInt())
        }
        // Sends the trip validity criteria a second time after nativeInit, together with the
        // timeout and step settings that nativeInit does not take.
        applyConfig(config)

        // Registered only after the initial post and applyConfig, so a later change is queued
        // behind them.
        ObservableConfiguration.addObserver(configurationObserver)
        ObservableVehicleSettings.addObserver(vehicleSettingsObserver)
    }

    /**
     * Each setter posts separately, so the four values reach native code as four queued tasks in
     * this order; the timeout is widened to Double, for example 300 becomes 300.0.
     */
    private fun applyConfig(config: Configuration) {
        setTripEndTimeout(config.tripEndTimeoutSeconds.toDouble())
        setTripValidityCriteria(config.tripValidityCriteria)
        setStepsIgnoreTime(config.stepsIgnoreTimeSeconds)
        setNumberOfStepsToEndTrip(config.numberOfStepsToEndTrip)
    }

    /**
     * Order matters: observers go first so no new configuration tasks are queued, then the
     * platform side stops, then the queue is closed (later posts are dropped) and joined, and
     * nativeDestroy runs last on the calling thread.
     */
    fun destroy() {
        ObservableConfiguration.deleteObserver(configurationObserver)
        ObservableVehicleSettings.deleteObserver(vehicleSettingsObserver)

        platformInterface.stop()
        nativeHandlerThread.quitAndJoin()
        nativeDestroy()
    }


    /*
     * Native methods
     */
    private external fun nativeDestroy()

    private external fun nativeInit(
        platform: Any,
        drivingInterface: Any,
        initialVehicleSettings: VehicleSettings,
        minimalTripDurationSeconds: Int,
        minimalTripLengthMeters: Int,
        localTripsEnabled: Boolean
    )

    private external fun nativeEnableDashcam(enable: Boolean, hasExternalCamera: Boolean)
    fun enableDashcam(enabled: Boolean, hasVision: Boolean) = nativeHandlerThread.post {
        nativeEnableDashcam(enabled, hasVision)
    }

    private external fun nativeEnableTripDetection(enable: Boolean)
    fun enableTripDetection(enabled: Boolean) = nativeHandlerThread.post { nativeEnableTripDetection(enabled) }

    private external fun nativeGetDetectorState(): Int
    /**
     * Getters like this one read native state synchronously on the caller's thread and are not
     * ordered against tasks still waiting in the queue.
     */
    val detectorState: Int
        get() = nativeGetDetectorState()

    private external fun nativeGetDeveloperMode(): Boolean

    val developerMode: Boolean
        get() = nativeGetDeveloperMode()

    private external fun nativeGetTripDrivenDistance(): Double
    val tripDrivenDistance: Double
        get() = nativeGetTripDrivenDistance()

    private external fun nativeGetTripStartTime(): Double
    val tripStartTime: Double
        get() = nativeGetTripStartTime()

    private external fun nativeGetTripState(): Int
    val tripState: Int
        get() = nativeGetTripState()

    private external fun nativeInputAccData(timeStamp: Double, x: Double, y: Double, z: Double)
    /**
     * Accelerometer samples go straight to native code on the caller's thread, unlike GPS and
     * motion-activity input, which are queued.
     */
    fun inputAccData(timeStamp: Double, x: Double, y: Double, z: Double) = nativeInputAccData(timeStamp, x, y, z)

    private external fun nativeInputAltitudeData(timeStamp: Double, altitude: Double, verticalAccuracy: Double)
    fun inputAltitudeData(timeStamp: Double, altitude: Double, verticalAccuracy: Double) =
        nativeInputAltitudeData(timeStamp, altitude, verticalAccuracy)

    private external fun nativeInputGPSData(
        timeStamp: Double,
        latitude: Double,
        longitude: Double,
        altitude: Double,
        horizontalAccuracy: Double,
        verticalAccuracy: Double,
        speed: Double,
        course: Double
    )

    /**
     * Queued, so a GPS fix is handled after any trip command or setting posted before it; after
     * destroy the fix is silently dropped.
     */
    fun inputGPSData(
        timestamp: Double,
        latitude: Double,
        longitude: Double,
        altitude: Double,
        horizontalAccuracy: Double,
        verticalAccuracy: Double,
        speed: Double,
        course: Double
    ) = nativeHandlerThread.post {
        nativeInputGPSData(
            timestamp,
            latitude,
            longitude,
            altitude,
            horizontalAccuracy,
            verticalAccuracy,
            speed,
            course
        )
    }

    private external fun nativeInputGyroData(timeStamp: Double, x: Double, y: Double, z: Double)
    fun inputGyroData(timeStamp: Double, x: Double, y: Double, z: Double) = nativeInputGyroData(timeStamp, x, y, z)

    private external fun nativeInputHeadingData(timeStamp: Double, trueHeading: Double)
    fun inputHeadingData(timeStamp: Double, trueHeading: Double) = nativeInputHeadingData(timeStamp, trueHeading)

    private external fun nativeInputMagnetometerData(timeStamp: Double, x: Double, y: Double, z: Double)
    fun inputMagnetometerData(timeStamp: Double, x: Double, y: Double, z: Double) =
        nativeInputMagnetometerData(timeStamp, x, y, z)

    private external fun nativeInputMotionActivityData(
        timeStamp: Double,
        stationary: Double,
        walking: Double,
        running: Double,
        automotive: Double,
        cycling: Double
    )

    fun inputMotionActivityData(
        timestamp: Double,
        stationary: Double,
        walking: Double,
        running: Double,
        automotive: Double,
        cycling: Double
    ) {
        nativeHandlerThread.post {
            nativeInputMotionActivityData(
                timestamp,
                stationary,
                walking,
                running,
                automotive,
                cycling
            )
        }
    }

    private external fun nativeInputPedometerData(steps: Int, timeStamp: Double)

    /**
     * Called directly rather than queued, like the accelerometer, gyro, heading, magnetometer and
     * altitude inputs.
     */
    fun inputPedometerData(steps: Int, timeStamp: Double) = nativeInputPedometerData(steps, timeStamp)

    private external fun nativeIsTripStarted(): Boolean
    fun isTripStarted(): Boolean = nativeIsTripStarted()

    private external fun nativeManualEndTrip()

    fun manualEndTrip() = nativeHandlerThread.post {
        nativeManualEndTrip()
    }

    private external fun nativeManualStartTrip()
    fun manualStartTrip() = nativeHandlerThread.post {
        nativeManualStartTrip()
    }

    private external fun nativeManualStartTripWithManualEnd()
    /**
     * Queued like the other trip commands; performStartTrip chooses between this and
     * manualStartTrip.
     */
    fun manualStartTripWithManualEnd() = nativeHandlerThread.post { nativeManualStartTripWithManualEnd() }

    private external fun nativeSetDeveloperMode(developerMode: Boolean)
    fun setDeveloperMode(value: Boolean) = nativeHandlerThread.post { nativeSetDeveloperMode(value) }

    private external fun nativeSetLoggingLevel(loggingLevel: Int)
    fun setLoggingLevel(level: Int) = nativeHandlerThread.post { nativeSetLoggingLevel(level) }

    private external fun nativeSetNumberOfStepsToEndTrip(numberOfSteps: Int)
    fun setNumberOfStepsToEndTrip(numberOfSteps: Int) =
        nativeHandlerThread.post { nativeSetNumberOfStepsToEndTrip(numberOfSteps) }

    private external fun nativeSetStepsIgnoreTime(stepsIgnoreTime: Int)
    fun setStepsIgnoreTime(stepsIgnoreTime: Int) = nativeHandlerThread.post { nativeSetStepsIgnoreTime(stepsIgnoreTime) }

    private external fun nativeSetTripEndTimeout(tripEndTimeout: Double)
    fun setTripEndTimeout(timeoutSeconds: Double) = nativeHandlerThread.post { nativeSetTripEndTimeout(timeoutSeconds) }

    private external fun nativeSetTripValidityCriteria(minimalTripDurationSeconds: Int, minimalTripLengthMeters: Int)
    fun setTripValidityCriteria(criteria: TripValidityCriteria) = nativeHandlerThread.post {
        nativeSetTripValidityCriteria(
            criteria.minimalTripDurationSeconds,
            criteria.minimalTripLengthMeters
        )
    }

    private external fun nativeSetVehicleSettings(vehicleSettings: VehicleSettings)
    fun setVehicleSettings(vehicleSettings: VehicleSettings) =
        nativeHandlerThread.post { nativeSetVehicleSettings(vehicleSettings) }

    private external fun nativeSetRoadLimit(limitInMps: Double)
    fun setRoadLimit(limitInMps: Double) =
        nativeHandlerThread.post { nativeSetRoadLimit(limitInMps) }

    private external fun nativeSetTailgatingTimeDistance(timeInSeconds: Double)
    fun setTailgatingTimeDistance(timeInSeconds: Double) =
        nativeHandlerThread.post { nativeSetTailgatingTimeDistance(timeInSeconds) }

    private external fun nativeSetSimulationEnabled(enabled: Boolean)
    fun setSimulationEnabled(enabled: Boolean) =
        nativeHandlerThread.post { nativeSetSimulationEnabled(enabled) }

    /**
     * Starts the location sensor and pushes the last known location on the calling thread before
     * the start command is queued. A drivingInRealCar value of true selects the start whose trip
     * ends manually; false selects the plain manual start.
     */
    fun performStartTrip(drivingInRealCar: Boolean) {
        with(platformInterface) {
            startLocationSensor()
            pushLastKnownLocation()
        }

        if (drivingInRealCar) {
            manualStartTripWithManualEnd()
        } else {
            manualStartTrip()
        }
    }

    companion object {
        private const val TAG = "DrivingNative"

        /**
         * Runs when the class is first initialized, so the library is loaded before any external
         * function here can be called.
         */
        init {
            System.loadLibrary("Driving")
        }
    }
}
