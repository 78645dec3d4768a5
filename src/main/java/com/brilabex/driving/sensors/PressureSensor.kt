/*
 * Turns barometer readings into altitude samples for the native layer. Each event's pressure is
 * converted to an altitude against standard sea-level pressure. The first altitude becomes a
 * baseline, and every later sample is sent as the difference from it, together with an accuracy
 * derived from the raw pressure.
 */
package com.brilabex.driving.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import com.brilabex.driving.jni.DrivingNative

internal class PressureSensor(context: Context, nativeInterface: DrivingNative) : HardwareSensorBase(context, nativeInterface) {

    companion object {
        const val SENSOR_DELAY_1_SEC = 1000000
    }

    private val pressureSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE)
    private val supported: Boolean = pressureSensor != null
    /**
     * Stays null until the first event and is never reset afterwards, so all samples share the
     * same baseline for the life of this object.
     */
    private var firstAltitude: Float? = null

    override fun isSupported() = supported

    override fun onStartHandlerThreadSafe() {
        pressureSensor?.let {
            registerListener(it, SENSOR_DELAY_1_SEC)
        }
    }

    override fun onSensorEvent(event: SensorEvent) {
        val airPressure = event.values[0]
        val altitude: Float = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, airPressure)
        // Accuracy scales with the pressure reading itself, e.g. 1013 hPa gives 101.3.
        val altitudeAccuracy = airPressure * 0.1

        nativeInterface.let {
            val timestamp = systemTime(event.timestamp)

            // The first event reports 0.0 and stores its altitude; if it was 120 m, a later event
            // at 125 m reports 5.0.
            if (firstAltitude == null) {
                it.inputAltitudeData(timestamp, 0.0, altitudeAccuracy)
                firstAltitude = altitude
            } else {
                it.inputAltitudeData(timestamp, (altitude - firstAltitude!!).toDouble(), altitudeAccuracy)
            }
        }
    }

}
