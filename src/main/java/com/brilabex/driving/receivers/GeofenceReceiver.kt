/*
 * Forwards each geofence broadcast to the driving service as a Driving.Geofence start request,
 * provided automatic trip detection is enabled, then sets up the keep-alive alarm.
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

internal class GeofenceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        if (!LibSettings[context].automaticTripDetectionEnabled) {
            return
        }

        Logger.initIfNeeded(context)

        Intent(context, DrivingService::class.java).let {
            it.action = "Driving.Geofence"
            // With flags 0, fillIn keeps the action set above and merges the received extras into
            // the service intent.
            intent?.let { receivedIntent -> it.fillIn(receivedIntent, 0) }
            context.startForegroundServiceSafely(it)
        }

        KeepAliveAlarmManager.setUp(context)
    }
}
