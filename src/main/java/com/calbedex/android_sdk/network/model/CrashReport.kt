/*
 * One error event for the SDK's event log. Callers set message, stack, url and accountId; every
 * other field is fixed or read from the device when the object is built.
 */
package com.calbedex.android_sdk.network.model

import android.os.Build
import java.util.Locale

/** One SDK event (an exception log) as CrashReportManager sends it. */
internal class CrashReport {
    val type: String = "error"
    /**
     * Set once, when the report is built.
     */
    val timestamp: Long = System.currentTimeMillis()
    var message: String? = null
    var stack: String? = null
    val userAgent: String = "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}"
    val platform: String = "android"
    val language: String = Locale.getDefault().toLanguageTag()
    var url: String? = null
    val appVersion: String = SDK_VERSION
    var accountId: String? = null

    private companion object {
        const val SDK_VERSION = "1.0"
    }
}
