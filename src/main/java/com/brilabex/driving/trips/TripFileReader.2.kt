package com.brilabex.driving.trips

import android.location.Location

import com.brilabex.driving.FuelType
import com.brilabex.driving.VehicleSettings
import com.brilabex.driving.VehicleType
import com.brilabex.driving.core.common.FileUtils
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.mpsToKph
import com.brilabex.driving.data.TripEvent

import java.io.DataInput
import java.io.DataOutput
import java.io.File
import java.util.Date

/**
 * Seconds become milliseconds and any fraction of a millisecond is dropped: 1.2345 s gives 1234
 * ms.
 */
internal fun DataInput.readDate(): Date {
    // date is stored as double, we need to convert it to format accepted by Date class
    return Date((readDouble() * 1_000).toLong())
}

/**
 * Out-of-range doubles are clamped to ±Float.MAX_VALUE so they never turn into infinity, and NaN
 * stays NaN.
 */
private fun DataInput.readDoubleAsFloat(): Float {
    val double = readDouble()
    return when {
        double.isNaN() -> Float.NaN
        double < -Float.MAX_VALUE -> -Float.MAX_VALUE
        double > Float.MAX_VALUE -> Float.MAX_VALUE
        else -> double.toFloat()
    }
}

/**
 * Event positions store only latitude and longitude, so every other Location field keeps its
 * default.
 */
private fun DataInput.readEventLocation() = Location("").apply {
    latitude = readDouble()
    longitude = readDouble()
}


/**
 * Read order must match the file layout: time, latitude, longitude, four clamped floats, then
 * altitude, all stored as doubles.
 */
internal fun DataInput.readLocation() = Location("").apply {
    time = readDouble().toLong()
    latitude = readDouble()
    longitude = readDouble()
    speed = readDoubleAsFloat()
    bearing = readDoubleAsFloat()
    accuracy = readDoubleAsFloat()
    verticalAccuracyMeters = readDoubleAsFloat()
    altitude = readDouble()
}

/**
 * Fields are read in file order. Every read must stay even when its value is unused, or all later
 * fields shift.
 */
internal fun DataInput.readTripEvent(id: Int): TripEvent {
    val date = readDate()
    val eventType = readInt()
    val location = readEventLocation()
    val lateralAcc = readDouble()
    val longitudinalAcc = readDouble()
    val gForce = readDouble()
    val speedMs = readDouble()
    val speedKph = readDouble()
    val speedLimitKph = readDouble()
    val magneticHeading = readDouble()
    val trueHeading = readDouble()
    val isEngineWarning = readBoolean()

    // The trailing block holds len triples of doubles. It is skipped, so len 10 skips 240 bytes,
    // and the event gets an empty array.
    val len = readInt()
    val rawData = DoubleArray(0)
    skipBytes(len * 3 * 8)

    return TripEvent(
        id,
        date,
        eventType,
        location,
        speedKph,
        speedLimitKph,
        gForce,
        speedMs,
        trueHeading,
        magneticHeading,
        0.0,
        longitudinalAcc,
        rawData,
        lateralAcc,
        false,
        isEngineWarning,
        false
    )
}

/**
 * Takes this segment's slice of the trip's shared location array. A start of 5 and a size of 3
 * take indices 5 to 7. copyOfRange throws if the range passes the array end.
 */
internal fun DataInput.readTripSegment(locations: Array<Location>): TripSegment {
    val motionType = readInt().toMotionType()
    val startTime = readDate()
    val endTime = readDate()
    val distance = readDoubleAsFloat()
    val averageSpeed = readDoubleAsFloat()
    // These two indices are stored as doubles and truncated to Int.
    val startLocationIndex = readDouble().toInt()
    val endLocationIndex = readDouble().toInt()
    val locationStartIndex = readInt()
    val size = readInt()
    val locations = locations.copyOfRange(locationStartIndex, locationStartIndex + size)
    return TripSegment(
        motionType,
        startTime,
        endTime,
        distance,
        averageSpeed,
        startLocationIndex,
        endLocationIndex,
        locations
    )
}

/**
 * Tag 0, 1 or 2 selects the variant written by writeTripUploadStatus. Any other tag is logged and
 * gives null.
 */
internal fun DataInput.readTripUploadStatus(): TripUploadStatus? {
    val tag = readUnsignedByte().toByte()
    return when (tag) {
        0.toByte() -> TripUploadStatus.NotUploaded
        1.toByte() -> {
            val errorCode = readInt()
            val errorDate = Date(readLong())
            TripUploadStatus.UploadFailed(errorCode, errorDate)
        }
        2.toByte() -> {
            val uploadDate = Date(readLong())
            // The id is a 32-bit char count followed by that many 16-bit chars, the layout
            // writeChars produces.
            val id = readUtf16String()
            TripUploadStatus.Uploaded(uploadDate, id)
        }
        else -> {
            Logger.logE("Failed to read TripUploadStatus from .os file.")
            null
        }
    }
}

private fun DataInput.readUtf16String(count: Int): String {
    val buffer = CharArray(count)
    for (i in 0 until count) {
        buffer[i] = readUnsignedShort().toChar()
    }
    return String(buffer)
}

internal fun DataInput.readUtf16String(): String {
    val count = readInt()
    return readUtf16String(count)
}

/**
 * The count is in bytes, not characters. Multi-byte sequences are decoded only after the whole
 * buffer is read.
 */
private fun DataInput.readUtf8String(count: Int): String {
    val buffer = ByteArray(count)
    for (i in 0 until count) {
        buffer[i] = readUnsignedByte().toByte()
    }
    return String(buffer, Charsets.UTF_8)
}

private fun DataInput.readUtf8String(): String {
    val count = readInt()
    return readUtf8String(count)
}

internal fun DataInput.readVehicleSettings(version: Int): VehicleSettings {
    return VehicleSettings.Builder().apply {
        axles(readInt())
        lengthMm(readInt())
        // Max speed is stored in metres per second and converted to km/h.
        maxSpeedKph(mpsToKph(readInt()))
        weightKg(readInt())
        trailers(readInt())
        vehicleType(VehicleType.fromInt(readInt()))
        fuelType(FuelType.fromInt(readInt()))
        hazmat(readBoolean())
        // The vehicle id exists only from version 4. Earlier data ends after the hazmat flag.
        if (version >= 4) {
            vehicleId(readUtf8String())
        }
    }.build()
}

internal fun TripRecord.getFileWithExt(extension: String): File? {
    return FileUtils.getFile(dir, fileName, extension)
}

/**
 * The layout must stay in step with readTripUploadStatus. Unknown writes no tag byte at all.
 */
internal fun DataOutput.writeTripUploadStatus(status: TripUploadStatus) {
    when (status) {
        is TripUploadStatus.NotUploaded -> {
            writeByte(0)
        }
        is TripUploadStatus.UploadFailed -> {
            writeByte(1)
            writeInt(status.lastUploadError)
            writeLong(status.lastUploadAttemptDate.time)
        }
        is TripUploadStatus.Uploaded -> {
            writeByte(2)
            writeLong(status.uploadDate.time)
            writeInt(status.tripId.length)
            writeChars(status.tripId)
        }
        is TripUploadStatus.Unknown -> {
            // nothing is written for an unknown status
        }
    }
}
