package com.calbedex.android_sdk.util

/** Keys of the SDK's settings ("storifyme-settings" preferences). */
object Keys {
    const val API_KEY = "api_key"
    const val SECRET = "secret"
    const val SESSION_KEY = "session_key"
}
