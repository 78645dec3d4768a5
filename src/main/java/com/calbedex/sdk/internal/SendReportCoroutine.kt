package com.calbedex.sdk.internal

import com.calbedex.android_sdk.helpers.CrashReportManager
import com.calbedex.android_sdk.network.http.HttpService
import unnamed.StorifyMeLogger

/**
 * Body of the coroutine CrashReportManager launches: sends one report URL. A failed send is only
 * logged, so reporting never raises another error.
 */
internal fun SendReportCoroutine(fullUrl: String, manager: CrashReportManager) {
    try {
        HttpService.getInstance().apiClient.get(fullUrl)
    } catch (e: Exception) {
        StorifyMeLogger.log(manager.javaClass.simpleName, "report not sent: $e")
    }
}
