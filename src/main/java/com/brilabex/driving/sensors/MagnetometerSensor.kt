package com.brilabex.driving.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import com.brilabex.driving.jni.DrivingNative

class MagnetometerSensor(context: Context, nativeInterface: DrivingNative) :
        HardwareSensorBase(context, nativeInterface) {

    private val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * False when the device has no magnetic field sensor, and registration is then skipped.
     */
    override val isSupported: Boolean = magnetometer != null

    override fun onSensorEvent(event: SensorEvent) {
        val values = event.values
        // The values are the x, y and z components of the magnetic field in microtesla.
        nativeInterface.inputMagnetometerData(systemTime(event.timestamp), values[0], values[1], values[2])
    }

    override fun onStartHandlerThreadSafe() {
        magnetometer?.let { registerListener(it) }
    }

}
