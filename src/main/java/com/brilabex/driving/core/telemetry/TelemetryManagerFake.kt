package com.brilabex.driving.core.telemetry

import android.content.Context
import com.brilabex.driving.core.telemetry.db.TelemetryEntry
import com.brilabex.driving.core.telemetry.db.User
import com.brilabex.driving.core.telemetry.db.UserTelemetryEntries

/**
 * No-op implementation used in test mode: recording, scheduling and deleting do nothing, and
 * getUser never finds a user.
 */
internal class TelemetryManagerFake : TelemetryManager {

    override suspend fun addForegroundActivity() = Unit

    override suspend fun addBackgroundActivity() = Unit

    override suspend fun addTripActivity() = Unit

    override suspend fun delete(telemetryEntries: List<TelemetryEntry>) = Unit


    override fun scheduleUploading(context: Context) = Unit

    override suspend fun getUser(userId: String, clientId: String): User? = null

    /**
     * Returns a non-null result holding a user with id 0 and an empty entry list, never null.
     */
    override suspend fun getCompletedUserTelemetryEntries(user: User): UserTelemetryEntries? = UserTelemetryEntries(
        User(0L, "", ""),
        emptyList()
    )
}
