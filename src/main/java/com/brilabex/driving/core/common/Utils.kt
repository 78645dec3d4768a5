/*
 * Process-wide helpers: one lazily built HTTP client, a mutable user agent string, and queries
 * about the device, installed packages and sensors. userAgent starts empty and is the default
 * User-Agent header for trip uploads, so any upload made before it is assigned sends an empty
 * value.
 */
package com.brilabex.driving.core.common

import android.content.Context
import android.hardware.Sensor
import android.os.Build

import okhttp3.OkHttpClient

import com.brilabex.driving.mobile_services.MobileServicesWrapper

import java.util.Locale
import java.util.concurrent.TimeUnit

internal object Utils {

    /**
     * Built once on first access and then shared by every caller; the call timeout limits the
     * whole request, not just one read.
     */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    const val nativeLibraryName: String = "Driving"

    var userAgent: String = ""

    fun getPackageVersion(context: Context, packageName: String): Long? {
        return try {
            with(context.packageManager) {
                val pi = getPackageInfo(packageName, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pi.longVersionCode
                } else {
                    // Before API 28 only the int versionCode exists, so it is widened here to
                    // Long.
                    @Suppress("DEPRECATION") pi.versionCode.toLong()
                }
            }
        } catch (ex: Exception) {
            // Any lookup failure, such as a package that is not installed, gives null instead of
            // throwing.
            null
        }
    }

    @Suppress("DEPRECATION")
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // A case-insensitive prefix check keeps the maker from being repeated: maker "acme" with
        // model "acme X1" gives "Acme X1", while model "Z9" gives "Acme Z9".
        return if (model.lowercase(Locale.ROOT).startsWith(manufacturer.lowercase(Locale.ROOT))) {
            model.capitalize()
        } else {
            "${manufacturer.capitalize()} $model"
        }
    }

    fun isMobileServicesAvailable(context: Context): Boolean {
        return MobileServicesWrapper.isAvailable(context)
    }

    fun isVirtualGyroscope(gyro: Sensor) = gyro.name == "gyroscope"
}
