/*
 * Small Kotlin extensions for validating locations, mapping ints to enums, converting units and
 * time, converting between bytes and numbers, and handling files and directories.
 */
@file:JvmName("ExtensionsKt")

package com.brilabex.driving.core.common

import android.app.PendingIntent
import android.location.Location
import android.os.Build
import androidx.work.NetworkType
import com.google.common.io.LittleEndianDataInputStream
import com.google.common.primitives.Ints
import com.google.common.primitives.Longs
import com.brilabex.driving.Configuration
import com.brilabex.driving.UserType
import com.brilabex.driving.data.DetectorState
import com.brilabex.driving.data.TripState
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal const val ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"

/**
 * NaN coordinates fail the range checks, so such a location counts as invalid.
 */
internal fun Location.isValid(): Boolean =
    (longitude in -180.0..180.0 && latitude in -90.0..90.0) && accuracy >= 0

/**
 * An out-of-range ordinal falls back to User.
 */
internal fun Int.toUserType(): UserType =
    if (this in 0 until UserType.values().size) UserType.values()[this] else UserType.User

internal fun UserType.headerString(): String = when (this) {
    UserType.User -> "user"
    UserType.Device -> "device"
}

internal fun Date.iso8601(): String =
    SimpleDateFormat(Constants.ISO_8601_FORMAT, Locale.US).apply {
        this.timeZone = TimeZone.getDefault()
    }.format(this)

/**
 * Formats with the default locale, so 3.14159.format(2) may give "3,14" instead of "3.14".
 */
internal fun Double.format(digits: Int) = "%.${digits}f".format(this)

internal fun Location.toLogString(): String =
    "[$latitude,$longitude] speed:${speed.toDouble().format(2)} accuracy:${accuracy.toDouble().format(2)} hasSpeed:${hasSpeed()} time:${time.millisToSec().format(3)}"

/**
 * Uses isMock on API 31+ and isFromMockProvider on older versions.
 */
internal fun Location.isMockLocation(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) this.isMock else this.isFromMockProvider

/**
 * Mobile data plus roaming gives CONNECTED, mobile without roaming gives NOT_ROAMING, and no
 * mobile data gives UNMETERED.
 */
internal fun Configuration.getWorkManagerNetworkType(): NetworkType =
    if (this.sendOnMobileData) {
        if (this.sendInRoaming) {
            NetworkType.CONNECTED
        } else {
            NetworkType.NOT_ROAMING
        }
    } else {
        NetworkType.UNMETERED
    }

/**
 * Compares against the current local time minus N calendar days; with N=7, anything before this
 * moment last week is older.
 */
internal fun Long.isTimestampOlderThan(numberOfDays: Int): Boolean {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -numberOfDays)
    return this < calendar.timeInMillis
}

/**
 * Reads big-endian through toLong, unlike littleEndianDataInputStream.
 */
internal fun FileInputStream.readLong(): Long {
    val bytes = ByteArray(8)
    read(bytes, 0, 8)
    return bytes.toLong()
}

internal fun FileInputStream.readInt(): Int {
    val bytes = ByteArray(4)
    read(bytes, 0, 4)
    return bytes.toInt()
}

/**
 * Byte 0 is the most significant, so 00 00 00 00 00 00 00 01 gives 1.
 */
internal fun ByteArray.toLong(): Long {
    require(size >= 8) { "array too small: $size < 8" }
    return Longs.fromBytes(
        get(0),
        get(1),
        get(2),
        get(3),
        get(4),
        get(5),
        get(6),
        get(7)
    )
}

internal fun ByteArray.toInt(): Int {
    require(size >= 4) { "array too small: $size < 4" }
    return Ints.fromBytes(get(0), get(1), get(2), get(3))
}

/**
 * 1 maps to HasGravity and 2 to Oriented; 0 and every other value map to Disoriented.
 */
internal fun Int.toDetectorState(): DetectorState = when (this) {
    1 -> DetectorState.HasGravity
    2 -> DetectorState.Oriented
    else -> DetectorState.Disoriented
}

internal fun Int.toTripState(): TripState = when (this) {
    1 -> TripState.PossiblyStarted
    2 -> TripState.Started
    else -> TripState.NotStarted
}

/**
 * Android 12+ requires PendingIntent mutability to be stated, so the flag is added only there;
 * older versions get the value unchanged.
 */
internal fun Int.asImmutableFlag(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this or PendingIntent.FLAG_IMMUTABLE
    } else {
        this
    }

internal fun Int.asMutableFlag(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this or PendingIntent.FLAG_MUTABLE
    } else {
        this
    }

/**
 * For an even size this picks the upper middle element without averaging: [1,2,3,4] gives
 * sorted()[2], which is 3.
 */
internal fun <T : Comparable<T>> List<T>.median(): T? = when {
    isEmpty() -> null
    else -> sorted()[size.div(2)]
}

internal fun Long.millisToSec(): Double =
    this / 1_000.0

/**
 * Truncates: 1.2345 s becomes 1234 ms.
 */
internal fun Double.secToMillis(): Long =
    (this * 1_000).toLong()

internal fun Long.nanosToSec(): Double =
    this / 1_000_000_000.0

internal fun Double.toDate(): Date =
    Date(secToMillis())

/**
 * -90 gives 270 and 370 gives 10, but inputs below -360 stay negative: -450 gives -90.
 */
internal fun Double.normalizeDegrees(): Double =
    (this + 360) % 360

/**
 * 0.101972 is 1/9.80665, so 9.81 m/s² gives about 1.0003 g.
 */
internal fun Float.mps2ToG(): Float =
    this * 0.101972F

internal fun Double.kphToMps(): Double =
    this / 3.6

/**
 * Truncates toward zero: 3 m/s gives 10, since 10.8 is truncated.
 */
internal fun Int.mpsToKph(): Int =
    (this * 3.6).toInt()

/**
 * Integer division: 500 gives 0 and 2000 gives 2.
 */
internal fun Int.hertzToMillis(): Long = (this / 1_000).toLong()

/**
 * Big-endian, the inverse of ByteArray.toInt: 0x01020304 gives [1,2,3,4].
 */
internal fun Int.toByteArray(): ByteArray = ByteArray(4).apply {
    this[0] = (this@toByteArray shr 24).toByte()
    this[1] = (this@toByteArray shr 16).toByte()
    this[2] = (this@toByteArray shr 8).toByte()
    this[3] = (this@toByteArray shr 0).toByte()
}

/**
 * Fills from index 7 down, lowest byte last, so the order is the same big-endian one that toLong
 * reads.
 */
internal fun Long.toByteArray(): ByteArray = ByteArray(8).apply {
    var n = this@toByteArray
    for (i in 7 downTo 0) {
        this[i] = (255 and n.toInt()).toByte()
        n = n shr 8
    }
}

internal fun File.littleEndianDataInputStream(): LittleEndianDataInputStream =
    LittleEndianDataInputStream(FileInputStream(this))

/**
 * Children are deleted first because File.delete fails on a non-empty directory; listFiles returns
 * null for a plain file, which ends the recursion.
 */
internal fun File.deleteDir() {
    listFiles()?.forEach { file ->
        file.deleteDir()
    }
    delete()
}

/**
 * "a/b" becomes "a/b/", and "a/b/" stays unchanged.
 */
internal fun String.endingWithFileSeparator() =
    if (endsWith(File.separatorChar)) this else this + File.separatorChar
