/*
 * Gives each pair of string user id and client id its own generated numeric key. The unique index
 * rejects a second row with the same pair.
 */
package com.brilabex.driving.core.telemetry.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(value = ["cli_id", "user_id"], unique = true)])
data class User(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "cli_id")
    val clientId: String
)
