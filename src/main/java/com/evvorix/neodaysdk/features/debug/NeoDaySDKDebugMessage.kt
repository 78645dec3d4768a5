package com.evvorix.neodaysdk.features.debug

import android.util.Log

/**
 * Logs a message of the SDK meant for the integrating developer.
 */
fun NeoDaySDKDebugMessage(message: String) {
    Log.d("NeoDaySDK", message)
}
