/*
 * Base for sensors read through SensorManager. Subclasses register listeners in
 * onStartHandlerThreadSafe and receive non-null events through onSensorEvent on the native handler
 * thread. Start and stop both lock that thread object, and start only registers when the thread is
 * running, so start does not attach listeners to a stopped thread.
 */
package com.brilabex.driving.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.brilabex.driving.jni.DrivingNative
import com.brilabex.driving.jni.NativeHandlerThread

internal abstract class HardwareSensorBase(context: Context, nativeInterface: DrivingNative) : SensorBase(context, nativeInterface),
    SensorEventListener {

    val sensorManager: SensorManager
    private val handlerThread: NativeHandlerThread

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        handlerThread = nativeInterface.nativeHandlerThread
    }

    override fun onSensorChanged(event: SensorEvent?) {
        onSensorEvent(event?: return)
    }

    open fun onSensorEvent(event: SensorEvent) = Unit

    private fun unregisterListeners() {
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //do nothing
    }

    final override fun onStart(): Boolean {
        synchronized(handlerThread) {
            if (handlerThread.isRunning) {
                onStartHandlerThreadSafe()
            }
        }
        // Reports success even when the thread was not running and nothing was registered.
        return true
    }

    abstract fun onStartHandlerThreadSafe()

    final override fun onStop() {
        synchronized(handlerThread) {
            onStopHandlerThreadSafe()
        }
    }

    open fun onStopHandlerThreadSafe() {
        // Unregisters this listener from every sensor it was registered for.
        unregisterListeners()
    }

    fun registerListener(sensor: Sensor, delay: Int = SENSOR_DELAY_51HZ) {
        // Passing the native thread's handler makes sensor callbacks run on that thread.
        sensorManager.registerListener(this, sensor, delay, nativeInterface.nativeHandlerThread.handler)
    }

    companion object {
        // Sampling period in microseconds, about 51 Hz
        const val SENSOR_DELAY_51HZ = 19608
    }
}
