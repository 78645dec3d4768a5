/*
 * Base for sensors that push data into the native interface. start and stop are synchronized and
 * guarded by isStarted, so onStart and onStop run at most once per cycle. systemTime maps event
 * timestamps onto wall-clock seconds using an offset captured once.
 */
package com.brilabex.driving.sensors

import android.content.Context
import com.brilabex.driving.core.common.millisToSec
import com.brilabex.driving.core.common.nanosToSec
import com.brilabex.driving.jni.DrivingNative

internal abstract class SensorBase(val context: Context, val nativeInterface: DrivingNative) {

    var isDisabled = false
        private set

    var isStarted = false

    private var referenceTimeSec: Double? = null

    abstract fun isSupported(): Boolean
    abstract fun onStart(): Boolean
    abstract fun onStop()

    /**
     * Only blocks future start calls; a sensor that is already running keeps running until stop.
     */
    fun disable(isDisabled: Boolean) {
        this.isDisabled = isDisabled
    }

    @Synchronized
    fun start() {
        // isStarted takes onStart's result, so a false return leaves the sensor stopped and a
        // later start call can try again.
        if (!isDisabled && isSupported() && !isStarted) {
            isStarted = onStart()
        }
    }

    @Synchronized
    fun stop() {
        if (isStarted) {
            onStop()
            isStarted = false
        }
    }

    /**
     * The offset is fixed at the first call, e.g. 5 s elapsed at wall clock 1000 s gives 995, so a
     * later 7 s event maps to 1002 s.
     */
    fun systemTime(elapsedRealtimeNanos: Long): Double {
        val elapsedSecs = elapsedRealtimeNanos.nanosToSec()
        if (referenceTimeSec == null) {
            referenceTimeSec = System.currentTimeMillis().millisToSec() - elapsedSecs
        }
        // shift the elapsed realtime seconds by the reference offset to get system time in seconds
        return elapsedSecs + referenceTimeSec!!
    }
}
