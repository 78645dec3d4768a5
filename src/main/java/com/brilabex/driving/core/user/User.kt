/*
 * Holds the record that is saved as JSON in each user's directory. Identity is the pair of user id
 * and client id, and equals, hashCode and isUser all compare only that pair, so userType, version
 * and timestamp do not affect equality.
 */
package com.brilabex.driving.core.user

import com.google.gson.annotations.SerializedName
import com.brilabex.driving.UserType
import java.util.Date

internal class User {
    @SerializedName("userId")
    val userId: String

    @SerializedName("clientId")
    val clientId: String

    @SerializedName("userType")
    var userType: UserType

    /**
     * This field is marked transient, so Gson never writes it. The user manager sets it to the
     * canonical path of the user's directory after it loads or creates the record.
     */
    @Transient
    var dirPath = ""

    /**
     * When reading, the user manager rejects any version other than 1, including a missing field
     * that parses as null.
     */
    @SerializedName("userFileVersion")
    internal val userFileVersion: Int?

    @SerializedName("lastUpdatedTimestamp")
    var lastUpdatedTimestamp: Long? = null

    /**
     * Each new record is stamped with the current time. Records loaded from JSON keep the stored
     * timestamp instead.
     */
    constructor(userId: String, clientId: String, userType: UserType, userFileVersion: Int? = 1) {
        this.userId = userId
        this.clientId = clientId
        this.userType = userType
        this.userFileVersion = userFileVersion
        lastUpdatedTimestamp = Date().time
    }

    override fun equals(other: Any?): Boolean =
        when (other) {
            null -> false
            is User -> isUser(other.userId, other.clientId)
            else -> false
        }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + clientId.hashCode()
        return result
    }

    fun isUser(userId: String, clientId: String): Boolean =
        this.userId == userId && this.clientId == clientId
}
