/*
 * Declares suspend persistence operations for telemetry settings and for per-user telemetry
 * entries. Entry queries filter by a numeric user id plus a date cutoff, and inserting an entry
 * returns its new row id.
 */
package com.brilabex.driving.core.telemetry.db

import java.util.Date

internal interface TelemetryDao {

    /* TelemetrySettings */

    suspend fun insert(telemetrySettings: TelemetrySettings)

    suspend fun update(telemetrySettings: TelemetrySettings)

    suspend fun getSettings(): TelemetrySettings?


    /* TelemetryEntry */

    suspend fun insert(telemetryEntry: TelemetryEntry): Long

    suspend fun update(telemetryEntry: TelemetryEntry)

    suspend fun delete(telemetryEntry: TelemetryEntry)

    suspend fun delete(telemetryEntries: List<TelemetryEntry>)

    suspend fun getCompletedUserTelemetryEntries(userId: Long, olderThan: Date): List<TelemetryEntry>

    suspend fun getLatestUserTelemetryEntry(userId: Long, newerThan: Date): TelemetryEntry?
}
