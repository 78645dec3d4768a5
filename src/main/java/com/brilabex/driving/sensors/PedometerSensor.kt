/*
 * Reports the step counter's first value, truncated to Int, to the native library. It pairs that
 * value with the wall-clock time in seconds rather than the event timestamp.
 */
package com.brilabex.driving.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import com.brilabex.driving.jni.DrivingNative

internal class PedometerSensor(context: Context, nativeInterface: DrivingNative) :
    HardwareSensorBase(context, nativeInterface) {

    companion object {
        const val SENSOR_DELAY = 3 * 1000 * 1000
    }

    private val pedometer = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

    override fun isSupported(): Boolean = pedometer != null

    override fun onSensorEvent(event: SensorEvent) {
        val stepDetector = event.values
        if (stepDetector != null) {
            val count = (stepDetector[0]).toInt()
            // Milliseconds divided by 1000.0 give fractional seconds; for example, 1,500 ms
            // becomes 1.5.
            val timestamp: Double = System.currentTimeMillis() / 1000.0
            nativeInterface.inputPedometerData(count, timestamp)
        }
    }

    override fun onStartHandlerThreadSafe() {
        // SENSOR_DELAY is 3 * 1000 * 1000 = 3,000,000, and it is passed as the delay argument.
        pedometer?.let { registerListener(it, SENSOR_DELAY) }
    }
}
