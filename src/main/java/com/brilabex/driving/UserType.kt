package com.brilabex.driving

/**
 * Who the trips belong to: a signed-in user or the device alone. Stored as the ordinal.
 */
enum class UserType {
    User,
    Device
}
