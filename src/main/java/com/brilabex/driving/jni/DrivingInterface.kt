/*
 * Forwards trip, event, location, distance, angle and altitude notifications to listeners on the
 * main thread. Each method posts a block to a main-looper Handler, and that block calls the
 * matching method on serviceCallback. For trip start, end and discard, the block first calls
 * tripListener. Both targets are nullable and are read when the block runs, not when the call
 * arrives, so a listener cleared in between hears nothing.
 */
package com.brilabex.driving.jni

import android.location.Location
import android.os.Handler
import android.os.Looper

import com.brilabex.driving.DrivingService
import com.brilabex.driving.data.TripEvent
import com.brilabex.driving.data.TripReport

class DrivingInterface {

    /**
     * Listener notified when trips start, end or are discarded.
     */
    interface TripListener {
        fun onTripStarted()
        fun onTripEnded()
        fun onTripDiscarded()
    }

    /**
     * Set or replaced at any time; when null, posted notifications for it are silently dropped.
     */
    var serviceCallback: DrivingService.Callback? = null
    var tripListener: TripListener? = null

    /**
     * Bound to the main Looper, so every listener call runs on the main thread in posting order,
     * whatever thread calls in.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun detectorStateChanged(state: Int) {
        mainHandler.post {
            serviceCallback?.onDetectorStateChanged(state)
        }
    }

    fun tripPossiblyStarted(time: Double, location: Location) {
        mainHandler.post {
            serviceCallback?.onTripPossiblyStarted(time, location)
        }
    }

    fun tripStartCancelled(time: Double) {
        mainHandler.post {
            serviceCallback?.onTripStartCancelled(time)
        }
    }

    /**
     * Within one posted block, tripListener hears of the start before serviceCallback does;
     * tripDidEnd and tripDiscarded keep the same order.
     */
    fun tripDidStart(time: Double, location: Location) {
        mainHandler.post {
            tripListener?.onTripStarted()
            serviceCallback?.onTripStarted(time, location)
        }
    }

    fun tripDidEnd(time: Double, location: Location) {
        mainHandler.post {
            tripListener?.onTripEnded()
            serviceCallback?.onTripEnded(time, location)
        }
    }

    /**
     * Unlike every other method here, posts nothing, so neither listener learns of a model change.
     */
    fun tripModelHasChanged() {
        // Intentionally does nothing.
    }

    fun eventStarted(event: TripEvent) {
        mainHandler.post {
            serviceCallback?.onEventStarted(event)
        }
    }

    fun eventUpdate(event: TripEvent) {
        mainHandler.post {
            serviceCallback?.onEventUpdated(event)
        }
    }

    fun computedGps(location: Location) {
        mainHandler.post {
            serviceCallback?.onComputedGps(location)
        }
    }

    fun distanceDrivenUpdated(meters: Double) {
        mainHandler.post {
            serviceCallback?.onDistanceDrivenUpdated(meters)
        }
    }

    fun systemGps(location: Location) {
        mainHandler.post {
            serviceCallback?.onSystemGps(location)
        }
    }

    fun eventEnded(event: TripEvent) {
        mainHandler.post {
            serviceCallback?.onEventEnded(event)
        }
    }

    fun eventCancelled(event: TripEvent) {
        mainHandler.post {
            serviceCallback?.onEventCancelled(event)
        }
    }

    fun finalTripData(trip: TripReport) {
        mainHandler.post {
            serviceCallback?.onTripFinalData(trip)
        }
    }

    /**
     * tripListener gets only the fact of the discard, while serviceCallback also receives
     * discardReason as the raw Int passed in.
     */
    fun tripDiscarded(discardReason: Int) {
        mainHandler.post {
            tripListener?.onTripDiscarded()
            serviceCallback?.onTripDiscarded(discardReason)
        }
    }

    fun detectorDirectionAngle(angle: Double) {
        mainHandler.post {
            serviceCallback?.onDetectorAngleChanged(angle)
        }
    }

    /**
     * All three values are forwarded unchanged in the same order.
     */
    fun systemRelativeAltitude(altitude: Double, deltaAltitude: Double, confidence: Double) {
        mainHandler.post {
            serviceCallback?.onSystemRelativeAltitude(altitude, deltaAltitude, confidence)
        }
    }
}
