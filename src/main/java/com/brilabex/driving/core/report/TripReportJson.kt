/*
 * Turns a TripReport into the report JSON layout. toJson writes the top-level app, user, time zone
 * and settings fields, then nests a vehicle object, a platform object, the event list and the trip
 * parts, and each trip part embeds its own location trajectory. User and vehicle data are read
 * when toJson is called, not when the trip was recorded. Enum values map to fixed report strings
 * through when expressions, and all but the motion mapping have no else branch, so a new constant
 * will not compile until it gets a string.
 */
package com.brilabex.driving.core.report

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build

import com.brilabex.driving.FuelType
import com.brilabex.driving.LibSettings
import com.brilabex.driving.UserType
import com.brilabex.driving.VehicleSettings
import com.brilabex.driving.VehicleType
import com.brilabex.driving.core.common.Utils
import com.brilabex.driving.core.common.appVersion
import com.brilabex.driving.core.common.iso8601
import com.brilabex.driving.core.user.UserManager
import com.brilabex.driving.data.TripEvent
import com.brilabex.driving.data.TripEventType
import com.brilabex.driving.data.TripReport
import com.brilabex.driving.trips.MotionType
import com.brilabex.driving.trips.TripEndReason
import com.brilabex.driving.trips.TripSegment
import com.brilabex.driving.trips.TripStartReason

import java.util.Date
import java.util.TimeZone

import kotlin.math.abs

import org.json.JSONArray
import org.json.JSONObject

/**
 * Layout version of the JSON built here, written into every report as "version".
 */
internal const val JSON_REPORT_VERSION = "2.0.0"

internal fun TripReport.toJson(context: Context, libSettings: LibSettings): JSONObject {
    return JSONObject().apply {
        put("version", JSON_REPORT_VERSION)
        put("libraryVersion", "2.5.6")
        put("appId", context.packageName)
        put("appVersion", context.appVersion)
        // User fields come from currentUser as it is when the report is built.
        UserManager.apply {
            put("userId", currentUser.userId)
            put("clientId", currentUser.clientId)
            put("userIdType", currentUser.userType.toReportString())
        }
        // Uses the device's default zone at build time, in a form such as "+0530".
        put("timeZone", getTimezone())
        put("country", libSettings.countryIso)
        put("libFlavor", "gms")
        put("dataValidityScore", validityScore)
        // Vehicle data is reloaded from preferences on every call, so settings changed after a
        // trip show up in that trip's report.
        put("vehicleInfo", VehicleSettings.createFromPrefs(context).toJson())
        put("platformInfo", getPlatformInfoJson(context))
        put("startTime", startTime.iso8601())
        put("endTime", endTime.iso8601())
        put("startReason", startReason.toReportString())
        put("endReason", endReason.toReportString())
        put("events", events.toJson())
        put("tripParts", segments.toJson())
    }
}

// private functions

private fun getPlatformInfoJson(context: Context): JSONObject {
    return JSONObject().apply {
        val packageManager = context.packageManager
        // These flags come from features the device declares to PackageManager; no sensor is
        // probed.
        put("hasProximity", packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY))
        put("hasGyroscope", packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE))
        put("hasCompass", packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
        put("hasPressureSensor", packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER))
        put("osPlatform", "Android")
        put("osVersion", Build.VERSION.SDK_INT.toString())
        put("deviceModel", Utils.getDeviceName())
        put("mobileServicesVersion", context.getMobileServicesVersion())
    }
}

/**
 * The package's version code as text. getPackageVersion returns null on any lookup exception, and
 * that becomes "N/A".
 */
private fun Context.getMobileServicesVersion() = Utils.getPackageVersion(this, "com.google.android.gms")?.toString()
    ?: "N/A"

private fun getTimezone(): String {
    val mTimeZone = TimeZone.getDefault()
    // The offset in effect now, including daylight time only when it applies.
    val mGTMOffset = mTimeZone.getOffset(Date().time)
    // Integer division truncates toward zero, so hours keeps the offset's sign and an offset of
    // minus 30 minutes gives 0 hours; gmtSign carries the sign for that case.
    val hours = (mGTMOffset / (60 * 60 * 1000))
    // remainder of the offset converted from milliseconds to minutes
    val minutes = abs(mGTMOffset % (60 * 60 * 1000)) / (60 * 1000)
    val gmtSign = if (mGTMOffset >= 0) '+' else '-'

    // Example: UTC+5:30 is 19800000 ms, giving hours 5, minutes 30 and "+0530"; UTC-3:30 gives
    // hours -3, minutes 30 and "-0330".
    return String.format("%s%02d%02d", gmtSign, abs(hours), minutes)
}

/**
 * Each array helper keeps element order, and an empty array gives an empty JSONArray.
 */
private fun Array<TripSegment>.toJson(): JSONArray {
    return JSONArray().apply {
        this@toJson.forEach { put(it.toJson()) }
    }
}

private fun Array<Location>.toJson(): JSONArray {
    return JSONArray().apply {
        this@toJson.forEach { put(it.toJson()) }
    }
}

private fun Array<TripEvent>.toJson(): JSONArray {
    return JSONArray().apply {
        this@toJson.forEach { put(it.toJson()) }
    }
}

private fun TripSegment.toJson(): JSONObject {
    return JSONObject().apply {
        put("type", motionType.toReportString())
        put("startTime", startTime.iso8601())
        put("endTime", endTime.iso8601())
        put("probabilityOfCycling", probabilityOfCycling.toDouble())
        put("probabilityOfFlying", probabilityOfFlying.toDouble())
        put("distanceMeters", traveledDistanceMeters.toDouble())
        put("trajectory", trajectory.toJson())
    }
}

private fun VehicleSettings.toJson(): JSONObject {
    return JSONObject().apply {
        // When vehicleId is null the key is left out, not written as null.
        vehicleId?.let {
            put("vehicleId", it)
        }
        put("type", vehicleType.toReportString())
        put("maxSpeedKm", maxSpeedKph)
        put("weight", weightKg)
        put("height", heightMm)
        put("length", lengthMm)
        put("trailers", trailers)
        put("axles", axles)
        put("fuelType", fuelType.toReportString())
        put("hazmat", hazmat)
    }
}

private fun Location.toJson(): JSONObject {
    return JSONObject().apply {
        put("lat", latitude)
        put("lon", longitude)
        // Location time is epoch milliseconds, so it is wrapped in a Date to be formatted like the
        // other timestamps.
        put("date", Date(time).iso8601())
        put("accuracy", accuracy)
        put("speedMs", speed)
    }
}

private fun TripEvent.toJson(): JSONObject {
    return JSONObject().apply {
        put("position", position.toJson())
        put("date", time.iso8601())
        put("type", eventType.eventTypeReportString())
        // Every event gets a position, date and type. Dashcam start and end add only
        // visionEnabled, and every other type adds peak, average and duration.
        when (eventType) {
            TripEventType.DashcamStart, TripEventType.DashcamEnd -> put("visionEnabled", hasVision)
            else -> {
                put("peakValue", maxSize)
                // The zero check avoids dividing by zero, which would give NaN or infinity, values
                // JSONObject rejects. In that case the integer 0 is written; otherwise, for
                // example, a sum of 12.0 over 4.0 samples gives 3.0.
                put("avgValue", if (numSamples == 0.0) 0 else sumOfSamples / numSamples)
                put("durationSeconds", length)
            }
        }
    }
}

private fun FuelType.toReportString(): String {
    return when (this) {
        FuelType.NotSet -> "unknown"
        FuelType.Diesel -> "diesel"
        FuelType.Unleaded -> "unleaded"
        FuelType.SuperUnleaded -> "super unleaded"
        FuelType.LPG -> "LPG"
        FuelType.CNG -> "CNG"
        FuelType.BioEthanol -> "bio ethanol"
        FuelType.Electric -> "electric"
        FuelType.Hydrogen -> "hydrogen"
    }
}

private fun VehicleType.toReportString(): String {
    return when (this) {
        VehicleType.NotSet -> "unknown"
        VehicleType.Car -> "car"
        VehicleType.Van -> "van"
        VehicleType.Truck -> "truck"
        VehicleType.Camper -> "camper"
        VehicleType.RV_Bus -> "rv/bus"
        VehicleType.Motorcycle -> "motorcycle"
    }
}

private fun UserType.toReportString(): String {
    return when (this) {
        UserType.Device -> "device"
        UserType.User -> "login"
    }
}

private fun TripEventType.eventTypeReportString(): String {
    return when (this) {
        // Harsh events are reported with the generic "unknown" string.
        TripEventType.Harsh -> "unknown"
        TripEventType.Acceleration -> "acceleration"
        TripEventType.Braking -> "braking"
        TripEventType.Cornering -> "cornering"
        TripEventType.Distraction -> "distraction"
        TripEventType.Speeding -> "speeding"
        TripEventType.PotHole -> "pothole"
        TripEventType.HoleInData -> "holeInData"
        TripEventType.CarCrash -> "carCrash"
        TripEventType.TailGating -> "tailgating"
        TripEventType.Traffic -> "traffic"
        TripEventType.DashcamStart -> "dashcamStart"
        TripEventType.DashcamEnd -> "dashcamEnd"
    }
}

private fun MotionType.toReportString(): String {
    return when (this) {
        // Only Walking maps to "walk"; every other motion type, including any added later, is
        // reported as "drive".
        MotionType.Walking -> "walk"
        else -> "drive"
    }
}

private fun TripStartReason.toReportString(): String {
    return when (this) {
        TripStartReason.Gps -> "gps"
        TripStartReason.Manual -> "manual"
        TripStartReason.MotionActivity -> "motionActivity"
        TripStartReason.Unknown -> "unknown"
    }
}

private fun TripEndReason.toReportString(): String {
    return when (this) {
        TripEndReason.Manual -> "manual"
        TripEndReason.GpsGap -> "gpsGap"
        TripEndReason.MaxTripDuration -> "maxTripDuration"
        TripEndReason.MotionActivity -> "motionActivity"
        TripEndReason.Steps -> "steps"
        TripEndReason.TimeoutNotMoving -> "timeoutNotMoving"
        TripEndReason.Unknown -> "unknown"
    }
}
