package com.calbedex.android_sdk

/**
 * baseUrl's when covers every entry, so a new entry needs a branch there.
 */
enum class CalbedexMeEnv {
    EU,
    US,
    DEV;
    companion object {
        /**
         * When set, the SDK sends every request (widgets, monetize, events) to this address
         * instead of its environment's hosts: a setting for a server on this machine.
         */
        @Volatile
        var baseUrl: String? = null
    }
}
