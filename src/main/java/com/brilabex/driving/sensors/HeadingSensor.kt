/*
 * Computes compass heading from the accelerometer and magnetometer and sends it to the native
 * engine. Accelerometer events only refresh a cached reading. Each magnetometer event combines
 * that cached reading with its own values into a rotation matrix, takes the azimuth in degrees and
 * passes it on with the converted timestamp. Both sensors must exist for this sensor to be
 * supported.
 */
package com.brilabex.driving.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager

import com.brilabex.driving.core.common.normalizeDegrees
import com.brilabex.driving.jni.DrivingNative

internal class HeadingSensor (context: Context, nativeInterface: DrivingNative) : HardwareSensorBase(context, nativeInterface) {

    private val accelerometer: Sensor?
    private val magnetometer: Sensor?

    private var hasAccelerometerValues = false
    private val accelerometerValues = FloatArray(3)

    private val supported: Boolean

    init {
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        supported = accelerometer != null && magnetometer != null
    }

    override fun isSupported(): Boolean {
        return supported
    }

    override fun onSensorEvent(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                System.arraycopy(
                    event.values,
                    0,
                    accelerometerValues,
                    0,
                    event.values.size
                )
                hasAccelerometerValues = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                // Until an accelerometer reading arrives no matrix can be formed, so early
                // magnetometer events are dropped.
                if (!hasAccelerometerValues) {
                    return
                }
                val r = FloatArray(9)
                val o = FloatArray(3)

                // getRotationMatrix returns false when it cannot compute a matrix, and that sample
                // is skipped.
                if (!SensorManager.getRotationMatrix(r, null, accelerometerValues, event.values)) {
                    return
                }
                SensorManager.getOrientation(r, o)

                // o[0] is the azimuth in radians, about -π to π, e.g. π/2 becomes 90 degrees
                // before normalisation.
                val orientationDegrees = Math.toDegrees(o[0].toDouble()).normalizeDegrees()

                val nsTimeStamp = systemTime(event.timestamp)

                nativeInterface.inputHeadingData(
                    nsTimeStamp,
                    orientationDegrees
                )
            }
        }
    }

    override fun onStartHandlerThreadSafe() {
        accelerometer?.let { registerListener(it) }
        magnetometer?.let { registerListener(it) }
    }

    override fun onStopHandlerThreadSafe() {
        super.onStopHandlerThreadSafe()
        // Clearing the flag makes a restart wait for a fresh accelerometer reading instead of
        // reusing a stale one.
        hasAccelerometerValues = false
    }
}
