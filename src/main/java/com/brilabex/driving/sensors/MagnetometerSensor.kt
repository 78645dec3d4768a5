/*
 * Sends the three axis readings from the default magnetic-field sensor to the native library, with
 * the event timestamp passed through systemTime.
 */
package com.brilabex.driving.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import com.brilabex.driving.jni.DrivingNative

internal class MagnetometerSensor(context: Context, nativeInterface: DrivingNative) :
        HardwareSensorBase(context, nativeInterface) {

    private val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    override fun isSupported(): Boolean = magnetometer != null

    override fun onSensorEvent(event: SensorEvent) {
        val values = event.values
        nativeInterface.inputMagnetometerData(systemTime(event.timestamp), values[0].toDouble(), values[1].toDouble(), values[2].toDouble())
    }

    override fun onStartHandlerThreadSafe() {
        // Nothing is registered when the device has no magnetic-field sensor, which matches
        // isSupported returning false.
        magnetometer?.let { registerListener(it) }
    }

}
