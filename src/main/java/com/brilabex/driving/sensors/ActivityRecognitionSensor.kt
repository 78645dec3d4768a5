/*
 * Feeds motion-activity classifications from mobile services into the native driving engine.
 * onStart asks MobileServicesWrapper to deliver transition and recognition updates through two
 * pending intents built by DrivingService. onActivityRecognition turns each result's percentages
 * into 0..1 confidences for the native side. A configuration observer tracks the
 * disable-motion-activity flag and stops the sensor when it is set, and while it is set onStart
 * declines to start.
 */
package com.brilabex.driving.sensors

import android.content.Context

import com.brilabex.driving.Configuration
import com.brilabex.driving.DrivingService
import com.brilabex.driving.ObservableConfiguration
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.Utils
import com.brilabex.driving.jni.DrivingNative
import com.brilabex.driving.mobile_services.MobileServicesWrapper
import com.brilabex.driving.mobile_services.MotionActivityResult

internal class ActivityRecognitionSensor(context: Context, nativeInterface: DrivingNative) : SensorBase(context, nativeInterface) {
    private val transitionPendingIntent = DrivingService.getActivityTransitionPendingIntent(context)
    private val recognitionPendingIntent = DrivingService.getActivityRecognitionPendingIntent(context)
    /**
     * Evaluated once at construction, so later changes in service availability are not seen.
     */
    private val supported = Utils.isMobileServicesAvailable(context)

    var isDisabledByUser: Boolean = false
        private set

    init {
        isDisabledByUser = Configuration.getOrCreate(context).disableMotionActivity

        if (!isSupported()) {
            Logger.logD("ActivityRecognitionSensor is not supported")
        }
        // Stops the sensor as soon as motion activity gets disabled in the configuration
        ObservableConfiguration.addObserver { _, arg ->
            val configuration = arg as Configuration
            isDisabledByUser = configuration.disableMotionActivity

            if (isDisabledByUser) {
                stop()
            }
        }
    }

    override fun isSupported(): Boolean {
        return supported
    }

    fun onActivityRecognition(motionActivityResult: MotionActivityResult) {
        if (!isSupported()) {
            return
        }

        Logger.logD(motionActivityResult.toString(), true)

        val time = motionActivityResult.timeInSec
        // Percentages become fractions, e.g. vehicle 80 gives 0.8.
        val vehicleConfidence = motionActivityResult.vehicle / 100.0
        val bicycleConfidence = motionActivityResult.bicycle / 100.0
        val walkingConfidence = motionActivityResult.walking / 100.0
        val standingConfidence = motionActivityResult.still / 100.0
        val runningConfidence = motionActivityResult.running / 100.0

        // The native call takes still, walking, running, vehicle, bicycle in that order, which
        // differs from the order computed above.
        nativeInterface.inputMotionActivityData(
            time,
            standingConfidence,
            walkingConfidence,
            runningConfidence,
            vehicleConfidence,
            bicycleConfidence
        )
    }

    override fun onStart(): Boolean {
        // Returns false without requesting updates when motion activity is disabled in the
        // configuration.
        if (!isDisabledByUser) {
            MobileServicesWrapper.startVehicleActivityRecognition(
                context,
                transitionPendingIntent,
                recognitionPendingIntent,
                DETECTION_INTERVAL_MILLIS
            )
            return true
        }
        return false
    }

    /**
     * Removes updates for both pending intents whether or not onStart requested them.
     */
    override fun onStop() {
        MobileServicesWrapper.stopActivityRecognition(
            context,
            transitionPendingIntent,
            recognitionPendingIntent
        )
    }

    companion object {
        /**
         * Passed to the wrapper as the recognition interval, 3 s.
         */
        const val DETECTION_INTERVAL_MILLIS: Long = 3000
    }
}
