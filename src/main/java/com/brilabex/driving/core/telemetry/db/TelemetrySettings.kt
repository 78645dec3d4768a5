/*
 * Stores two transfer flags in a Room table. The id defaults to 0 and is not generated, so rows
 * saved without an explicit id all share key 0.
 */
package com.brilabex.driving.core.telemetry.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TelemetrySettings(
    @PrimaryKey
    val id: Long = 0,
    @ColumnInfo(name = "send_on_mobile_data")
    var sendOnMobileData: Boolean,
    @ColumnInfo(name = "send_in_roaming")
    var sendInRoaming: Boolean
)
