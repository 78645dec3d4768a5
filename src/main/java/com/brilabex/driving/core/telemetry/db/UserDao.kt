/*
 * Finds a user by its string user id and client id, or inserts one. Because insert uses IGNORE, an
 * existing pair is left unchanged and Room returns -1 instead of a row id.
 */
package com.brilabex.driving.core.telemetry.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {
    @Query("SELECT * FROM User WHERE user_id = :userId AND cli_id = :clientId")
    suspend fun getUser(userId: String, clientId: String): User

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(user: User): Long
}
