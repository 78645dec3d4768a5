/*
 * Restarts the driving service after the device boots, but only when automatic trip detection is
 * enabled in the library settings. The service is started with the Driving.PhoneBoot action, and
 * the keep-alive alarm is set up afterwards.
 */
package com.brilabex.driving.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.brilabex.driving.DrivingService
import com.brilabex.driving.LibSettings
import com.brilabex.driving.core.alarm.KeepAliveAlarmManager
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.startForegroundServiceSafely

internal class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }
        // A missing context, intent or action ends handling, and any action other than the two
        // boot actions is ignored.
        val action = intent?.action ?: return
        when(action) {
            Intent.ACTION_BOOT_COMPLETED,
            ACTION_QUICKBOOT_POWERON -> {
                // When detection is disabled nothing runs, not even logger initialisation.
                if (!LibSettings[context].automaticTripDetectionEnabled) {
                    return
                }
                Logger.initIfNeeded(context)
                Logger.logD("Service starting after phone boot")
                Intent(context, DrivingService::class.java)
                    .apply { setAction("Driving.PhoneBoot") }
                    .let(context::startForegroundServiceSafely)
                KeepAliveAlarmManager.setUp(context)
            }
        }
    }

    companion object {
        // Boot action broadcast after a quick boot
        private const val ACTION_QUICKBOOT_POWERON = "android.intent.action.QUICKBOOT_POWERON"
    }
}
