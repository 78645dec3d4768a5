/*
 * Abstract Room database from which the telemetry and user DAOs are obtained.
 */
package com.brilabex.driving.core.telemetry.db

import androidx.room.RoomDatabase

internal abstract class TelemetryDatabase : RoomDatabase() {

    abstract fun telemetryDao(): TelemetryDao

    abstract fun userDao(): UserDao

}
