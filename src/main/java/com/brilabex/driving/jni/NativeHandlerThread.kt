/*
 * Runs posted work one task at a time, in order, on its own looper thread, and silently drops
 * further posts once shut down.
 */
package com.brilabex.driving.jni

import android.os.Handler
import android.os.HandlerThread

class NativeHandlerThread : HandlerThread("DrivingNative") {

    val handler: Handler

    var isRunning = true
        private set

    init {
        start()
        handler = Handler(looper)
    }

    fun post(r: () -> Unit) = synchronized(this) {
        if (isRunning) {
            handler.post { r() }
        }
    }

    fun quitAndJoin() = synchronized(this) {
        if (isRunning) {
            isRunning = false
            if (isAlive) {
                quitSafely()
                // Waits at most 2000 ms for the thread to finish after quitSafely.
                join(2000)
            }
        }
    }
}
