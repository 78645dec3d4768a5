/*
 * Pairs a User with all TelemetryEntry rows whose user_id matches the user's generated numeric id,
 * not its string userId. Only the entries field carries Gson annotations.
 */
package com.brilabex.driving.core.telemetry.db

import androidx.room.Embedded
import androidx.room.Relation
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserTelemetryEntries(
    @Embedded
    val user: User,
    @field:SerializedName("entries")
    @field:Expose
    @Relation(
        parentColumn = "id",
        entityColumn = "user_id"
    )
    val entries: List<TelemetryEntry>
)
