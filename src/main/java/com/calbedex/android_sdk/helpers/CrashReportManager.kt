/*
 * Turns a logged exception into a query-string request to an event endpoint and hands it to
 * SendReportCoroutine on a background scope. reportException gathers story and account details,
 * picks the endpoint and the environment label, serializes the report as JSON into a data
 * parameter, and then launches the send. endpointUrl and environmentName are instance state that
 * each call with an initialized SDK overwrites, so later calls made without one reuse the last
 * values.
 */
package com.calbedex.android_sdk.helpers

import android.net.Uri
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeEnv
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.network.model.CrashReport
import com.calbedex.sdk.internal.SendReportCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class CrashReportManager {

    var endpointUrl: String = "https://events.reporting.example/"
    var environmentName: String = ""

    fun reportException(
        logMessage: String,
        e: Exception?,
        storyModel: StoryWithSeen?
    ) {
        // A missing story gives id 0 and an empty URL.
        val storyId: Long =  storyModel?.story?.id ?: 0

        var accountId: String = ""
        val storyUrl: String = storyModel?.story?.url ?: ""

        var env: CalbedexMeEnv? = null

        // Account and environment are filled only when the SDK is initialized; otherwise accountId
        // stays empty and env stays null, which skips both the endpoint update and the label
        // update.
        if (CalbedexMe.isInitialized()) {
            CalbedexMe.getInstance()
            accountId = CalbedexMe.getInstance().secret
            env = CalbedexMeEnv.EU
        }

        val crashReport = CrashReport()
        crashReport.message = logMessage
        crashReport.stack = e?.stackTraceToString()
        crashReport.accountId = accountId
        crashReport.url = storyUrl

        var storyIdString: String = storyId.toString()

        env?.let {
            // A configured base URL takes precedence, with events/ appended; otherwise the
            // endpoint is chosen by env name.
            endpointUrl = CalbedexMeEnv.baseUrl?.let { url -> url + "events/" } ?: when (it.name) {
                "US" -> "https://events.us.reporting.example/"
                "DEV" -> "https://events.dev.reporting.example/"
                "EU" -> "https://events.reporting.example/"
                else -> "https://events.reporting.example/"
            }
        }

        env?.let {
            environmentName = when (it.name) {
                "US" -> "prodUS"
                "DEV" -> "dev"
                "EU" -> "prod"
                else -> "local"
            }
        }

        val baseUrl = endpointUrl

        // Ids outside Int range fail toInt and, like negative ids, become 0; for example,
        // 3000000000 becomes 0.
        storyIdString = try {
            val parsedStoryId = storyIdString.toInt()
            if (parsedStoryId >= 0) parsedStoryId.toString() else "0"
        } catch (e: NumberFormatException) {
            "0"
        }

        val jsonData = JSONObject()
        jsonData.put("type", crashReport.type)
        jsonData.put("timestamp", crashReport.timestamp)
        jsonData.put("message", crashReport.message)
        jsonData.put("stack", crashReport.stack)
        jsonData.put("userAgent", crashReport.userAgent)
        jsonData.put("platform", crashReport.platform)
        jsonData.put("language", crashReport.language)
        jsonData.put("url", crashReport.url)
        jsonData.put("isMobile", "true")

        val metadata = JSONObject()
        metadata.put("appVersion", crashReport.appVersion)
        jsonData.put("metadata", metadata)

        jsonData.put("account_id", crashReport.accountId)

        val jsonDataString = jsonData.toString()

        // The JSON report is URL-encoded into the data parameter alongside the fixed logger
        // account and action names.
        val params = mapOf(
            "account_id" to "_sdk_logger",
            "story_id" to storyIdString,
            "env" to environmentName,
            "action" to "exception_log",
            "name" to "exception",
            "data" to jsonDataString
        )

        // Build the full URL
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
        for ((key, value) in params) {
            uriBuilder.appendQueryParameter(key, value)
        }

        val fullUrl = uriBuilder.build().toString()

        // A new IO scope per call keeps the send off the caller's thread, and the call returns
        // before the send finishes.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            SendReportCoroutine(fullUrl, this@CrashReportManager)
        }
    }
}
