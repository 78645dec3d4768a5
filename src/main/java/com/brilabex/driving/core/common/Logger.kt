/*
 * Sends each accepted message to Logcat, to an appended text file in the common directory and to
 * an optional listener. init stores the context weakly and sets up the file; before that, settings
 * fall back to Debug level with developer mode off, and nothing goes to the file. Each log call
 * reads LibSettings afresh. It drops developer-only messages when developer mode is off, and
 * messages whose severity value exceeds the configured level's value.
 */
package com.brilabex.driving.core.common

import android.content.Context
import android.util.Log
import com.brilabex.driving.Driving
import com.brilabex.driving.LibSettings
import com.brilabex.driving.LogSeverity
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date

object Logger {

    private var wContext: WeakReference<Context>? = null

    const val TAG = "Driving"

    var loggingListener: Driving.LoggingListener? = null

    private var logFile: File? = null

    fun init(context: Context) {
        wContext = WeakReference(context)

        logFile = File(FileManager.getCommonDir(context), "androidLog.txt").apply {
            // Once the file passes 5 MiB (5 * 1024 * 1024 = 5,242,880 bytes), it is replaced by an
            // empty one rather than trimmed.
            if (length() > 1024 * 1024 * 5) {
                delete()
                createNewFile()
            }
        }
    }

    /**
     * Initializes context for file logging if null
     */
    fun initIfNeeded(context: Context) {
        // Re-runs init when no context was set or the weakly held one has been collected.
        wContext?.get() ?: init(context)
    }

    fun log(severity: LogSeverity, message: String, time: Date = Date(), developerOnly: Boolean = false) {
        val context = wContext?.get()
        val libSettings = context?.let { LibSettings.get(it) }
        val developerModeEnabled = libSettings?.developerMode ?: false
        if (!developerOnly || developerModeEnabled) {
            val currentLogLevel = libSettings?.loggingLevel ?: LogSeverity.Debug
            if (severity.getValue() <= currentLogLevel.getValue()) {
                when (severity) {
                    LogSeverity.Critical, LogSeverity.Error -> Log.e(TAG, message)
                    LogSeverity.Warning -> Log.w(TAG, message)
                    LogSeverity.Info,
                    LogSeverity.Debug -> Log.d(TAG, message)
                }
                val logLevelChar = when (severity) {
                    LogSeverity.Critical -> 'C'
                    LogSeverity.Debug -> 'D'
                    LogSeverity.Warning -> 'W'
                    LogSeverity.Error -> 'E'
                    LogSeverity.Info -> 'I'
                }
                // The file line carries a one-letter severity tag, e.g. [W] for Warning, and
                // TextFileWriter prepends the timestamp.
                logToFile("[$logLevelChar] $message")
                loggingListener?.onLoggedMessage(time, message, severity)
            }
        }
    }

    fun logD(text: String, developerOnly: Boolean = false) =
        log(LogSeverity.Debug, text, developerOnly = developerOnly)

    fun logE(text: String) = log(LogSeverity.Error, text)

    fun logW(text: String) = log(LogSeverity.Warning, text)

    fun logI(text: String) = log(LogSeverity.Info, text)

    @Suppress("UNUSED_PARAMETER")
    fun debug(text: String) {
    }

    private fun logToFile(text: String) {
        logFile?.let {
            try {
                // A new writer is opened and closed for every line, so no file handle stays open
                // between calls.
                TextFileWriter(it).run {
                    writeLine(text)
                    close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
