package com.calbedex.android_sdk

/**
 * baseUrl's when covers every entry, so a new entry needs a branch there.
 */
enum class CalbedexMeEnv {
    EU,
    US,
    DEV;
    companion object
}
