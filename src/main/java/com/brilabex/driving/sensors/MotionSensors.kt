/*
 * Feeds accelerometer and gyroscope events into the native library and holds a partial wake lock
 * while they run. onStartHandlerThreadSafe acquires the lock, then registers the listeners.
 * onStopHandlerThreadSafe runs the base stop first and then releases the lock. A gyroscope that
 * Utils.isVirtualGyroscope flags is never registered and does not count as supported.
 */
package com.brilabex.driving.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.os.PowerManager
import com.brilabex.driving.core.common.mps2ToG
import com.brilabex.driving.core.common.Utils
import com.brilabex.driving.jni.DrivingNative

/**
 * Manager using motion sensors: accelerometer and gyroscope.
 * For every sensor platform sensor API is used.
 *
 * Manager needs to be managed manually.
 *
 * For sending sensors data, it calls corresponding methods in native library directly.
 */
internal class MotionSensors(
    context: Context,
    nativeInterface: DrivingNative
) : HardwareSensorBase(context, nativeInterface) {

    companion object {
        /**
         * 25 * 60 * 60 * 1000 = 90,000,000 ms, or 25 hours. The lock frees itself after this even
         * if stop never runs.
         */
        private const val WAKE_LOCK_TIMEOUT: Long = 25L * 60 * 60 * 1000
        private const val WAKE_LOCK_TAG = "Driving:MotionSensors"
    }

    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val gyro = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    /**
     * A virtual gyroscope is not registered in [onStartHandlerThreadSafe].
     */
    private val isVirtualGyro = (gyro != null && Utils.isVirtualGyroscope(gyro))

    private val wakeLock: PowerManager.WakeLock =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).run {
            newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG)
        }

    /**
     * Support depends on the accelerometer alone, so a device without a gyroscope can still use
     * this class.
     */
    override fun isSupported(): Boolean = isAccelerometerSupported()

    fun isAccelerometerSupported(): Boolean = accelerometer != null

    fun isGyroscopeSupported(): Boolean = gyro != null && !isVirtualGyro

    override fun onSensorEvent(event: SensorEvent) {
        // Events are matched against the stored sensor instances. Events from any other sensor
        // fall through and are ignored.
        when (event.sensor) {
            accelerometer -> {
                val values = event.values
                // Each axis is converted with mps2ToG and then negated. The whole array is mapped
                // again for each axis, so every event runs nine conversions.
                nativeInterface.inputAccData(
                    timeStamp = systemTime(event.timestamp),
                    x = values.map { -1f * it.mps2ToG() }.toFloatArray()[0].toDouble(),
                    y = values.map { -1f * it.mps2ToG() }.toFloatArray()[1].toDouble(),
                    z = values.map { -1f * it.mps2ToG() }.toFloatArray()[2].toDouble()
                )
            }
            gyro -> {
                val values = event.values
                nativeInterface.inputGyroData(systemTime(event.timestamp), values[0].toDouble(), values[1].toDouble(), values[2].toDouble())
            }
        }
    }


    override fun onStartHandlerThreadSafe() {
        wakeLock.acquire(WAKE_LOCK_TIMEOUT)

        accelerometer?.let { registerListener(it) }
        if (!isVirtualGyro) {
            gyro?.let { registerListener(it) }
        }
    }

    override fun onStopHandlerThreadSafe() {
        super.onStopHandlerThreadSafe()
        // The isHeld check skips the release when the lock has already timed out, since releasing
        // an unheld lock throws.
        if (wakeLock.isHeld) wakeLock.release()
    }
}
