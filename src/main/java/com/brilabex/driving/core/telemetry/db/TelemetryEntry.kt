/*
 * Defines the Room table of daily activity flags for a user, one row per day, with the client
 * details stored as embedded columns in the same row. Gson reads and writes only the fields marked
 * with Expose, under their SerializedName names.
 */
package com.brilabex.driving.core.telemetry.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.brilabex.driving.core.telemetry.util.DateUtil
import java.util.Date

/**
 * This unique index allows only one row for each user and day. A second row for the same pair
 * conflicts at the database level.
 */
@Entity(
    indices = [
        Index(value = ["user_id", "activity_day_date"], unique = true)
    ]
)
data class TelemetryEntry(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    @ColumnInfo(name = "user_id")
    val userId: Long,
    @field:SerializedName("activityDayDate")
    @field:Expose
    @ColumnInfo(name = "activity_day_date")
    val date: Date,
    @field:SerializedName("tripRecorded")
    @field:Expose
    @ColumnInfo(name = "trip_recorded")
    var tripRecorded: Boolean,
    @field:SerializedName("runInForeground")
    @field:Expose
    @ColumnInfo(name = "foreground_activity")
    var foregroundActivity: Boolean,
    @field:SerializedName("runInBackground")
    @field:Expose
    @ColumnInfo(name = "background_activity")
    var backgroundActivity: Boolean,
    @field:SerializedName("clientInfo")
    @field:Expose
    @Embedded
    val clientInfo: ClientInfo
) {
    companion object {
        /**
         * The id of 0 tells Room to assign a key on insert. The date is today and all three flags
         * start false.
         */
        fun createDefault(userId: Long, clientInfo: ClientInfo) = TelemetryEntry(
            0,
            userId,
            DateUtil.today(),
            tripRecorded = false,
            foregroundActivity = false,
            backgroundActivity = false,
            clientInfo = clientInfo
        )
    }

    // Only the day and the activity flags take part in equality; id, user and client info are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TelemetryEntry

        if (date != other.date) return false
        if (tripRecorded != other.tripRecorded) return false
        if (foregroundActivity != other.foregroundActivity) return false
        if (backgroundActivity != other.backgroundActivity) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so entries that count as equal also hash
     * alike. For example, two entries that differ only in id or clientInfo get the same hash.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + tripRecorded.hashCode()
        result = 31 * result + foregroundActivity.hashCode()
        result = 31 * result + backgroundActivity.hashCode()
        return result
    }
}
