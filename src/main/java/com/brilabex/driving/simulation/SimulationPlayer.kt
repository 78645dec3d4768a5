/*
 * Replays a recorded trip's sensor files into the native driving engine on a background thread, as
 * if the samples were arriving live. start opens one little-endian reader per recorded sensor and
 * reads one pending sample from each. It then repeatedly forwards whichever pending sample has the
 * earliest timestamp to the native handler thread, and reads that sensor's next sample. Timestamps
 * are rebased so that the earliest recorded first sample lands on the wall-clock moment playback
 * began. A shared running flag, set and cleared by start, stop and the worker, ends the loop, and
 * state changes reach the listener on the main thread.
 */
package com.brilabex.driving.simulation

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.hertzToMillis
import com.brilabex.driving.core.common.littleEndianDataInputStream
import com.brilabex.driving.jni.DrivingNative
import com.google.common.io.LittleEndianDataInputStream
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToLong

/**
 * Does nothing on start when nativeInterface is null. stateListener receives true when the worker
 * begins and false after its cleanup, and both calls are posted to the main thread.
 */
internal class SimulationPlayer(
    private val nativeInterface: DrivingNative?,
    private val stateListener: (Boolean) -> Unit
) {

    /**
     * The current worker. It is cleared by the worker itself when it finishes and by stop.
     */
    private var thread: Thread? = null
    /**
     * The loop runs only while this is true. start and stop clear it to end a running worker, and
     * the worker clears it when every reader is exhausted.
     */
    @Volatile
    private var simulationThreadRunning = AtomicBoolean(false)

    /**
     * Lets the listener and the sensor re-enable step run on the main thread rather than on the
     * worker.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun postStateChanged(isRunning: Boolean) {
        mainHandler.post {
            stateListener.invoke(isRunning)
        }
    }

    /**
     * Reads one record of four doubles (time, x, y, z), which is 32 bytes. It returns null when
     * the reader is null or available() reports fewer than 32 bytes, so a trailing partial record
     * is ignored and the loop treats that sensor as exhausted.
     */
    private fun readMotionSensor(reader: LittleEndianDataInputStream?): SensorData? {
        if (reader != null && reader.available() >= 4 * SIZE_DOUBLE) {
            val time = reader.readDouble()
            val x = reader.readDouble()
            val y = reader.readDouble()
            val z = reader.readDouble()
            return SensorData(x = x, y = y, z = z, time = time)
        }
        return null
    }

    /**
     * Reads one record of eight doubles (64 bytes) in the order time, lat, lon, altitude,
     * hAccuracy, vAccuracy, speed, bearing. The reader is non-null because a gps file is required.
     */
    private fun readGps(gpsReader: LittleEndianDataInputStream): GpsData? {
        if (gpsReader.available() >= 8 * SIZE_DOUBLE) {
            val time = gpsReader.readDouble()
            val lat = gpsReader.readDouble()
            val lon = gpsReader.readDouble()
            val altitude = gpsReader.readDouble()
            val hAccuracy = gpsReader.readDouble()
            val vAccuracy = gpsReader.readDouble()
            val speed = gpsReader.readDouble()
            val bearing = gpsReader.readDouble()
            return GpsData(
                lat = lat, lon = lon, time = time, bearing = bearing, speed = speed,
                hAccuracy = hAccuracy, vAccuracy = vAccuracy, altitude = altitude
            )
        }
        return null
    }

    /**
     * Reads one 12-byte record. Unlike the other formats, the int step count comes before the
     * double timestamp.
     */
    private fun readPedo(pedoReader: LittleEndianDataInputStream?): PedoData? {
        if (pedoReader != null && pedoReader.available() >= SIZE_DOUBLE + SIZE_INT) {
            val steps = pedoReader.readInt()
            val time = pedoReader.readDouble()
            return PedoData(steps,time)
        }
        return null
    }

    /**
     * Reads one record of six doubles (48 bytes): time followed by the five activity values.
     */
    private fun readMotionActivity(maReader: LittleEndianDataInputStream?): MotionActivityData? {
        if (maReader != null && maReader.available() >= 6 * SIZE_DOUBLE) {
            val time = maReader.readDouble()
            val stationary = maReader.readDouble()
            val walking = maReader.readDouble()
            val running = maReader.readDouble()
            val automotive = maReader.readDouble()
            val cycling = maReader.readDouble()
            return MotionActivityData(
                time, stationary, walking,
                running, automotive, cycling
            )
        }
        return null
    }

    /**
     * Reads one record of three doubles (24 bytes): time, altitude, pressure.
     */
    private fun readAltimeter(altiReader: LittleEndianDataInputStream?): AltimeterData? {
        if (altiReader != null && altiReader.available() >= 3 * SIZE_DOUBLE) {
            val time = altiReader.readDouble()
            val altitude = altiReader.readDouble()
            val pressure = altiReader.readDouble()
            return AltimeterData(time, altitude, pressure)
        }
        return null
    }

    /**
     * Reads one record of two doubles (16 bytes): time, azimuth.
     */
    private fun readAzimuth(azimuthReader: LittleEndianDataInputStream?): AzimuthData? {
        if (azimuthReader != null && azimuthReader.available() >= 2 * SIZE_DOUBLE) {
            val time = azimuthReader.readDouble()
            val azimuth = azimuthReader.readDouble()
            return AzimuthData(time, azimuth)
        }
        return null
    }

    /**
     * The recorded timestamp of the earliest first sample. While it is 0.0, shiftTime passes times
     * through unchanged.
     */
    @Volatile
    private var referenceTime: Double = 0.0
    /**
     * Wall-clock time in epoch seconds, with a millisecond fraction, taken when playback began.
     */
    @Volatile
    private var startTime: Double = 0.0

    /**
     * Only the six times passed in take part; at the call site the magnetometer and azimuth times
     * are not included. If all of them are null, both fields keep their previous values.
     */
    private fun setReferenceAndStartTime(sensorTimes: Array<Double?>) {
        val index = smallestValueIndex(sensorTimes)
        if (index >= 0) {
            sensorTimes[index]?.let {
                referenceTime = it
                startTime = Date().time / 1000.0
            }
        }
    }

    /**
     * Keeps the recorded spacing but moves it onto the current clock. For example, with
     * referenceTime 100.0, startTime 5000.0 and trackTime 100.25, the result is 5000.25. A
     * recording whose earliest time is exactly 0.0 is therefore replayed unshifted.
     */
    private fun shiftTime(trackTime: Double): Double {
        if (referenceTime == 0.0) return trackTime
        return (startTime + trackTime) - referenceTime
    }

    // Index of the smallest non-null value, or -1 if there is none
    private fun smallestValueIndex(array: Array<Double?>): Int {
        // Uses a strict less-than, so on equal timestamps the lowest index wins (acc and gyro both
        // at 2.0 gives 0). A NaN value is never picked.
        if (array.isEmpty()) return -1
        var index = -1
        var smallest = Double.POSITIVE_INFINITY
        array.forEachIndexed { i, value ->
            if (value != null && value < smallest) {
                index = i
                smallest = value
            }
        }
        return index
    }

    /**
     * Returns silently unless the trip is valid, has acc and gps files, and nativeInterface is
     * set. A previous worker is always stopped and joined before a new one starts. playbackSpeed
     * only scales the sleep after each accelerometer sample.
     */
    fun start(name: String, tripDirectory: String, playbackSpeed: Float = 1f) {

        val trip = SimulationTrip(name, File(tripDirectory))
        if (!trip.isValid) {
            Logger.logE("Simulation: failed to start trip (trip is not valid)!")
            return
        }
        // isValid already requires both files. These lines give non-null locals for the worker.
        val accFile = trip.accFile ?: return
        val gpsFile = trip.gpsFile ?: return
        if (nativeInterface == null) return

        // The old worker must see the flag cleared and finish before the flag is set true again,
        // otherwise it would keep looping alongside the new one.
        thread?.let {
            simulationThreadRunning.set(false)
            it.join()
        }

        // Platform sensors stay disabled for the whole replay and are turned back on only by the
        // worker's final main-thread post.
        nativeInterface.platformInterface.disableSensors(true)
        // Set before the thread starts so the loop condition holds on its first check.
        simulationThreadRunning.set(true)

        val newSimulationThread = Thread {
            postStateChanged(true)

            // Ends any trip in progress, switches the native side to simulation and starts a fresh
            // trip, in that order, before any sample is posted.
            nativeInterface.manualEndTrip()
            nativeInterface.setSimulationEnabled(true)
            nativeInterface.manualStartTrip()

            Log.d("Driving", "Simulation thread started...")

            val accFrequency = 9804 * 2 // 19608
            // The rate is turned into a per-sample delay by hertzToMillis and then scaled by
            // applyPlaybackSpeed.
            val delayMillis = accFrequency.hertzToMillis().applyPlaybackSpeed(playbackSpeed)

            // Optional sensors give null readers. Their read functions then return null, so those
            // sensors never win selection.
            val accReader = accFile.littleEndianDataInputStream()
            val gpsReader = gpsFile.littleEndianDataInputStream()
            val gyroReader = trip.gyroFile?.littleEndianDataInputStream()
            val pedoReader = trip.pedoFile?.littleEndianDataInputStream()
            val maReader = trip.maFile?.littleEndianDataInputStream()
            val altiReader = trip.altiFile?.littleEndianDataInputStream()
            val magReader = trip.magFile?.littleEndianDataInputStream()
            val azimuthReader = trip.azimuthFile?.littleEndianDataInputStream()

            // Primes one pending sample per sensor. The loop compares these, then refills only the
            // one it sends.
            var accData = readMotionSensor(accReader)
            var gyroData = readMotionSensor(gyroReader)
            var gpsData = readGps(gpsReader)
            var pedoData = readPedo(pedoReader)
            var maData = readMotionActivity(maReader)
            var altiData = readAltimeter(altiReader)
            var magData = readMotionSensor(magReader)
            var azimuthData = readAzimuth(azimuthReader)

            setReferenceAndStartTime(
                arrayOf(
                    accData?.time, gyroData?.time, gpsData?.time,pedoData?.time,
                    maData?.time, altiData?.time
                )
            )

            // Always replay the pending sample with the earliest timestamp next
            loop@ while (simulationThreadRunning.get()) {

                // The index order here must match the branches below. When every pending sample is
                // null the result is -1, which falls to else and ends playback.
                val whichSensor = smallestValueIndex(
                    arrayOf(
                        accData?.time,
                        gyroData?.time,
                        gpsData?.time,
                        pedoData?.time,
                        maData?.time,
                        altiData?.time,
                        magData?.time,
                        azimuthData?.time
                    )
                )

                // Example: with acc pending at 1.00 and gps at 0.98, the gps sample is posted
                // first, the next gps record is read, and the comparison repeats.
                when (whichSensor) {
                    0 -> {
                        accData?.apply {
                            // shiftTime runs inside the posted block, so it is evaluated on the
                            // native handler thread when the block executes. The reference fields
                            // are volatile for this reason.
                            nativeInterface.nativeHandlerThread.handler.post {
                                nativeInterface.inputAccData(
                                    shiftTime(time),
                                    x,
                                    y,
                                    z
                                )
                            }
                        }
                        accData = readMotionSensor(accReader)
                        // Only accelerometer samples sleep, so the accelerometer stream sets the
                        // replay pace. With a negative playbackSpeed the delay is 0 and samples
                        // are pushed as fast as the loop runs.
                        Thread.sleep(delayMillis)
                    }
                    1 -> {
                        gyroData?.apply {
                            nativeInterface.nativeHandlerThread.handler.post {
                                nativeInterface.inputGyroData(
                                    shiftTime(time),
                                    x,
                                    y,
                                    z
                                )
                            }
                        }
                        gyroData = readMotionSensor(gyroReader)
                    }
                    2 -> {
                        gpsData?.apply {
                            nativeInterface.nativeHandlerThread.handler.post {
                                nativeInterface.inputGPSData(
                                    shiftTime(time), lat, lon, altitude, hAccuracy, vAccuracy,
                                    speed, bearing
                                )
                            }
                        }
                        gpsData = readGps(gpsReader)
                    }
                    3 ->{
                        pedoData?.apply {
                            nativeInterface.nativeHandlerThread.handler.post {
                                nativeInterface.inputPedometerData(
                                    steps,
                                    shiftTime(time)
                                )
                            }
                        }
                        pedoData = readPedo(pedoReader)
                    }
                    4 -> {
                        maData?.apply {
                            nativeInterface.nativeHandlerThread.handler.post {
                                nativeInterface.inputMotionActivityData(
                                    shiftTime(time),
                                    stationary, walking,
                                    running, automotive, cycling
                                )
                            }
                        }
                        maData = readMotionActivity(maReader)
                    }
                    5 -> {
                        altiData?.apply {
                            nativeInterface.nativeHandlerThread.handler.post {
                                nativeInterface.inputAltitudeData(
                                    shiftTime(time),
                                    altitude,
                                    pressure
                                )
                            }
                        }
                        altiData = readAltimeter(altiReader)
                    }
                    6 -> {
                        magData?.apply {
                            nativeInterface.nativeHandlerThread.handler.post {
                                nativeInterface.inputMagnetometerData(
                                    shiftTime(time),
                                    x,
                                    y,
                                    z
                                )
                            }
                        }
                        magData = readMotionSensor(magReader)
                    }
                    7 -> {
                        azimuthData?.apply {
                            nativeInterface.nativeHandlerThread.handler.post {
                                nativeInterface.inputHeadingData(
                                    shiftTime(
                                        time
                                    ), azimuth
                                )
                            }
                        }
                        azimuthData = readAzimuth(azimuthReader)
                    }
                    else -> {
                        // Clearing the flag here lets the final main-thread check re-enable the
                        // sensors.
                        simulationThreadRunning.set(false)
                        break@loop
                    }
                }
            }

            // Reached both when all data is used up and when start or stop cleared the flag.
            accReader.close()
            gpsReader.close()
            gyroReader?.close()
            pedoReader?.close()
            maReader?.close()
            altiReader?.close()
            magReader?.close()
            azimuthReader?.close()

            nativeInterface.apply {
                // Drops sample posts that have not run yet, so queued samples are discarded before
                // the trip is ended.
                nativeHandlerThread.handler.removeCallbacksAndMessages(null)
                manualEndTrip()
                setSimulationEnabled(false)
                // The flag is checked on the main thread when the post runs. If a new playback has
                // started by then, the flag is true and the sensors stay disabled.
                mainHandler.post {
                    if (!simulationThreadRunning.get()) platformInterface.disableSensors(false)
                }
            }

            postStateChanged(false)

            thread = null

            Log.d("Driving", "Simulation thread finished")
        }
        newSimulationThread.start()
        thread = newSimulationThread
    }

    /**
     * Blocks the caller until the worker finishes its current iteration and its cleanup, which can
     * include one accelerometer sleep.
     */
    fun stop() {
        simulationThreadRunning.set(false)
        if (thread?.isAlive == true) {
            thread?.join()
        }
        thread = null
    }

    private companion object {
        /**
         * Byte widths of a Double and an Int in the recorded binary formats.
         */
        const val SIZE_DOUBLE = 8
        const val SIZE_INT = 4
    }
}

/**
 * @param playbackSpeed
 * 2.0 means simulation will play twice as fast
 * 0.5 half as fast
 * MAX_VALUE as fast as possible
 * negative values remove the delay completely
 */
private fun Long.applyPlaybackSpeed(playbackSpeed: Float): Long {
    // The delay is multiplied by 1/playbackSpeed. A speed of exactly 0 is treated as 1. Example: a
    // 3 ms delay at speed 4.0 gives 0.75, which roundToLong turns into 1 ms.
    val delayMillis = if (playbackSpeed < 0) {
        0f
    } else {
        if (playbackSpeed != 0f) 1f / playbackSpeed else 1f
    }
    return (this * delayMillis).roundToLong()
}
