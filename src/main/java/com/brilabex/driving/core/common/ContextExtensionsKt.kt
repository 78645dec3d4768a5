/*
 * Context helpers for looking up the alarm service, the app version, the device ID and a
 * user-agent string. It also starts a foreground service from the main thread and logs errors
 * instead of throwing them.
 */
@file:JvmName("ContextExtensionsKt")

package com.brilabex.driving.core.common

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * The safe cast gives null instead of throwing if the service is absent.
 */
internal val Context.alarmManager: AlarmManager?
    get() = getSystemService(Context.ALARM_SERVICE) as? AlarmManager

internal val Context.appVersion: String
    get() {
        return try {
            // If the package lookup fails, the version is an empty string.
            packageManager.getPackageInfo(applicationContext.packageName, PackageManager.GET_ACTIVITIES).versionName
        } catch (error: PackageManager.NameNotFoundException) {
            error.printStackTrace()
            ""
        }
    }

internal fun Context.getDeviceId(): String =
    Settings.System.getString(
        contentResolver, Settings.System.ANDROID_ID
    )


/**
 * Only the package name and SDK_INT vary; the SDK version and build details are fixed text.
 */
internal fun Context.getUserAgent(): String =
    "$packageName/2.5.6(DrivingSDK; " +
        "Android ${Build.VERSION.SDK_INT}) " +
        "Build/CI: 1708591016882, 3, 44e73d92c529a0e447faa082dfe67d922e08f90c"

internal fun Context.startForegroundServiceSafely(intent: Intent) {
    // Posting to the main looper makes the start asynchronous, so this returns before the service
    // start is attempted.
    Handler(Looper.getMainLooper()).post {
        try {
            ContextCompat.startForegroundService(this, intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logE("Error while starting service. Message:${e.message}")
        }
    }
}
