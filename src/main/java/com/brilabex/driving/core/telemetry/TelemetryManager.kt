/*
 * Defines the telemetry contract: API methods record foreground, background and trip activity,
 * while worker methods schedule uploading, look up a user, fetch that user's completed entries and
 * delete given entries. The companion hands out one shared instance per process, picking the no-op
 * fake when test mode is enabled.
 */
package com.brilabex.driving.core.telemetry

import android.content.Context
import com.brilabex.driving.Driving
import com.brilabex.driving.core.telemetry.db.TelemetryEntry
import com.brilabex.driving.core.telemetry.db.User
import com.brilabex.driving.core.telemetry.db.UserTelemetryEntries

internal interface TelemetryManager {
    // region API methods

    suspend fun addForegroundActivity()
    suspend fun addBackgroundActivity()
    suspend fun addTripActivity()

    // endregion


    // region Worker methods

    fun scheduleUploading(context: Context)
    suspend fun getUser(userId: String, clientId: String): User?
    suspend fun getCompletedUserTelemetryEntries(user: User): UserTelemetryEntries?

    suspend fun delete(telemetryEntries: List<TelemetryEntry>)

    // endregion
    companion object {
        // Volatile, so the unlocked first check sees an instance that another thread published
        // inside the lock.
        @Volatile
        private var instance: TelemetryManager? = null

        fun getInstance(context: Context): TelemetryManager =
            instance ?: synchronized(this) {
                // Test mode is read only when the instance is first created, so later changes to
                // it keep the existing instance.
                instance ?: (if (Driving.isTestModeEnabled()) TelemetryManagerFake()
                else TelemetryManagerImpl(context))
                    .also { instance = it }
            }
    }
}
