/*
 * Schedules and cancels an inexact repeating alarm that starts DrivingService as a foreground
 * service with the "Driving.WakeUp" action about every half hour. setUp and cancel both build the
 * PendingIntent through the same helper with the same request code, action and flags, so cancel
 * matches the alarm that setUp registered. When no AlarmManager is available, both calls quietly
 * do nothing.
 */
package com.brilabex.driving.core.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.brilabex.driving.DrivingService
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.alarmManager
import com.brilabex.driving.core.common.asImmutableFlag

object KeepAliveAlarmManager {

    /**
     * Half of INTERVAL_HOUR is 30 minutes, or 1,800,000 ms.
     */
    private const val ALARM_INTERVAL = AlarmManager.INTERVAL_HOUR / 2

    private const val SERVICE_REQUEST_CODE = 677

    private fun getPendingIntent(context: Context): PendingIntent {
        val serviceIntent = Intent(context, DrivingService::class.java).apply {
            action = "Driving.WakeUp"
        }

        return PendingIntent.getForegroundService(context, SERVICE_REQUEST_CODE, serviceIntent, 0.asImmutableFlag())
    }

    fun cancel(context: Context) {
        Logger.logD("Cancelling AlarmManager for service.")
        context.alarmManager?.cancel(getPendingIntent(context))
    }

    fun setUp(context: Context) {
        Logger.logD("Setting up AlarmManager for service.")
        // ELAPSED_REALTIME does not wake a sleeping device, and the first trigger comes one
        // interval after the current uptime.
        context.alarmManager?.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + ALARM_INTERVAL,
            ALARM_INTERVAL,
            getPendingIntent(context)
        )
    }
}
