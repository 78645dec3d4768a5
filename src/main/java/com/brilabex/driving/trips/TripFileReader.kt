/*
 * Lists, loads and deletes driving trips, each stored as a set of files in a per-user "native"
 * directory that share a base name and differ by extension. getTripsList builds a TripRecord from
 * each meta file name, removes expired trips and sorts the rest newest first. loadTripDetails
 * reads the gps file first, because segment records select ranges of that location array, then
 * reads events and the cached header. A header combines the binary meta file with the platform
 * (.os) file, which holds the upload status and a report directory path. writePlatformFile
 * rewrites that file and drops the cached header so the next load sees the new status.
 */
package com.brilabex.driving.trips

import android.content.Context
import android.location.Location
import com.brilabex.driving.Configuration
import com.brilabex.driving.FuelType
import com.brilabex.driving.VehicleSettings
import com.brilabex.driving.VehicleType
import com.brilabex.driving.core.common.FileManager
import com.brilabex.driving.core.common.FileUtils
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.deleteDir
import com.brilabex.driving.core.common.isTimestampOlderThan
import com.brilabex.driving.core.common.mpsToKph
import com.brilabex.driving.data.TripEvent
import datastream.TripDataInputStream
import datastream.TripDataOutputStream
import java.io.DataInput
import java.io.DataOutput
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TripFileReader {

    private const val EXT_META = "meta"
    private const val EXT_EVENT = "events"
    private const val EXT_GPS = "gps"
    private const val EXT_MOTION = "motion"
    private const val EXT_SEGMENT = "segment"
    private const val EXT_PEDO = "pedo"
    private const val EXT_ALTI = "alti"
    private const val EXT_MA = "ma"
    private const val EXT_ACC = "acc"
    private const val EXT_GYRO = "gyro"
    private const val EXT_OS = "os"

    private const val TEMP_FILE_NAME = "temp.meta"

    /**
     * Failed loads are stored as null too, so the containsKey check in loadTripHeader returns a
     * cached null without reading the file again. Only deleteTrip and writePlatformFile remove
     * entries.
     */
    private val tripHeadersCache = mutableMapOf<TripRecord, TripHeader?>()

    /**
     * The platform file is read for the report directory before the extension loop runs, because
     * the loop deletes that same .os file and the path would be lost afterwards.
     */
    suspend fun deleteTrip(tripRecord: TripRecord) {
        tripHeadersCache.remove(tripRecord)
        withContext(Dispatchers.IO) {
            loadPlatformFile(tripRecord)?.reportDirPath?.let {
                File(it).apply {
                    if (exists()) {
                        deleteDir()
                    }
                }
            }
            listOf(
                EXT_META,
                EXT_OS,
                EXT_EVENT,
                EXT_SEGMENT,
                EXT_GPS,
                EXT_MOTION,
                EXT_ACC,
                EXT_GYRO,
                EXT_ALTI,
                EXT_MA,
                EXT_PEDO
            ).forEach {
                // Each deletion has its own try, so one failed file does not stop the rest from
                // being deleted. A null from getFileWithExt skips that extension quietly.
                try {
                    tripRecord.getFileWithExt(it)?.delete()
                } catch (e: Exception) {
                    Logger.logE("Failed to delete trip file '${tripRecord.fileName}.$it'")
                }
            }
        }
    }

    /**
     * Returns null when no meta file with this name exists in the user's native directory.
     */
    internal fun getTripMetaFile(
        fileName: String,
        context: Context
    ): File? {
        val userDirNative = File(FileManager.getUserDir(context), "native")
        val file = File(userDirNative, "$fileName.$EXT_META")
        return if (!file.exists()) null else file
    }

    /**
     * Returns null when the meta file or its parent directory is missing. The parent directory
     * becomes the record's directory, so all the trip's sibling files are looked up there.
     */
    internal fun getTripRecord(metaFile: File): TripRecord? {
        if (!metaFile.exists()) return null

        val parentDir = metaFile.parentFile
        return if (parentDir == null || !parentDir.exists()) null
        else getTripRecordFromMetaFile(metaFile, parentDir)
    }

    internal fun getTripRecord(metaFilePath: String): TripRecord? {
        return getTripRecord(File(metaFilePath))
    }


    /**
     * A numeric base name is read as seconds and scaled to milliseconds, so "1000.meta" gives a
     * date of 1,000,000 ms. Any name that does not parse as a Long falls back to the file's
     * last-modified time, which is already in milliseconds.
     */
    internal fun getTripRecordFromMetaFile(
        metaFile: File,
        nativeDir: File
    ) : TripRecord {
        val realFileName = metaFile.nameWithoutExtension
        val timestamp = try { realFileName.toLong() * 1000 } catch (e: Exception) { metaFile.lastModified() }
        return TripRecord(Date(timestamp), realFileName, nativeDir)
    }

    suspend fun getTripsList(context: Context): List<TripRecord> {
        return withContext(Dispatchers.IO) {
            val tripsList = mutableListOf<TripRecord>()
            val nativeDir = File(FileManager.getUserDir(context), "native")
            // listFiles returns null when the directory is missing or cannot be listed, and the
            // result is then an empty list.
            val metaFiles = nativeDir.listFiles(::acceptMetaFile) ?: return@withContext tripsList
            val deleteOlderThan = Configuration.getOrCreate(context).deleteTripsOlderThan
            for (metaFileExisting in metaFiles) {
                val tripRecord = getTripRecordFromMetaFile(metaFileExisting, nativeDir)
                // A deleteTripsOlderThan of zero or less turns cleanup off. Expired trips are
                // deleted while the list is scanned and are never returned.
                if (deleteOlderThan > 0 && tripRecord.dateCreated.time.isTimestampOlderThan(deleteOlderThan)) {
                    deleteTrip(tripRecord) // old trips clean up
                } else {
                    tripsList.add(tripRecord)
                }
            }
            // newest trips first
            tripsList.sortWith { record1: TripRecord, record2: TripRecord ->
                record2.dateCreated.time.compareTo(record1.dateCreated.time)
            }
            return@withContext tripsList
        }
    }

    /**
     * The temp meta file has the right extension but is excluded, so it is never listed as a trip.
     */
    private fun acceptMetaFile(file: File, fileName: String): Boolean {
        return fileName.endsWith(".$EXT_META") && fileName != TEMP_FILE_NAME
    }

    /**
     * Returns null when the gps file is missing or any record fails to read. A truncated trailing
     * record throws, and the whole array is dropped in that case.
     */
    private suspend fun loadGpsFile(tripRecord: TripRecord): Array<Location>? {
        val gpsFile = tripRecord.getFileWithExt(EXT_GPS)
        if (gpsFile == null) {
            Logger.logE("GPS file for trip='" + tripRecord.fileName + "' was not found")
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                FileInputStream(gpsFile).use { fis ->
                    TripDataInputStream(fis).use { dis ->
                        val arrayList = ArrayList<Location>()
                        // Reading stops once available() reports no bytes left. Each record has a
                        // fixed size of nine doubles, as decoded by readLocation.
                        while (dis.available() > 0) {
                            arrayList.add(dis.readLocation())
                        }
                        arrayList.toTypedArray()
                    }
                }
            } catch (e: Exception) {
                Logger.logE("Error while reading GPS file: " + e.message)
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Each stage runs only if the one before it gave a non-null result, so any missing or corrupt
     * file makes the whole result null. The header is read last and goes through the cache.
     */
    suspend fun loadTripDetails(tripRecord: TripRecord): TripDetails? {
        return loadGpsFile(tripRecord)?.let { locations ->
            loadSegmentFile(tripRecord, locations)?.let { segments ->
                loadEventsFile(tripRecord)?.let { events ->
                    loadTripHeader(tripRecord)?.let { header ->
                        TripDetails(header, events, segments)
                    }
                }
            }
        }
    }

    suspend fun loadTripHeader(
        tripRecord: TripRecord
    ): TripHeader? {
        if (tripHeadersCache.containsKey(tripRecord)) {
            return tripHeadersCache[tripRecord]
        }
        val tripHeader = loadTripHeaderFile(tripRecord)
        tripHeadersCache[tripRecord] = tripHeader
        return tripHeader
    }


    /**
     * Files with a version below 3 give null, and loadTripHeader caches that null. The version is
     * passed on so that readVehicleSettings can tell whether the vehicle id field is present.
     */
    private suspend fun loadTripHeaderFile(tripRecord: TripRecord): TripHeader? {
        val tripMetaFile = tripRecord.getFileWithExt(EXT_META)
        if (tripMetaFile == null) {
            Logger.logE("Meta file for trip='" + tripRecord.fileName + "' was not found")
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                FileInputStream(tripMetaFile).use { fis ->
                    TripDataInputStream(fis).use { dataInputStream ->
                        val version = dataInputStream.readInt()
                        if (version < 3) {
                            Logger.logD(
                                "Trip '${tripRecord.fileName}' has version $version. Minimal supported version is 3."
                            )
                            return@withContext null
                        }
                        // When there is no readable platform file, the upload status falls back to
                        // Unknown and the header is still built.
                        val platformData = loadPlatformFile(tripRecord)
                        // Kotlin evaluates arguments left to right, so the order of these
                        // arguments is the order on disk. It runs two dates, the start and end
                        // reasons, the vehicle settings, four locations and four doubles, each
                        // truncated to Int. Reordering these arguments would misread the file.
                        TripHeader(
                            tripRecord,
                            version,
                                platformData?.uploadStatus ?: TripUploadStatus.Unknown,
                                dataInputStream.readDate(),
                            dataInputStream.readDate(),
                            dataInputStream.readInt().toTripStartReason(),
                            dataInputStream.readInt().toTripEndReason(),
                            dataInputStream.readVehicleSettings(version),
                            dataInputStream.readLocation(),
                            dataInputStream.readLocation(),
                            dataInputStream.readLocation(),
                            dataInputStream.readLocation(),
                            dataInputStream.readDouble().toInt(),
                            dataInputStream.readDouble().toInt(),
                            dataInputStream.readDouble().toInt(),
                            dataInputStream.readDouble().toInt()
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.logE("Error while parsing trip header: " + e.message)
                e.printStackTrace()
                null
            }
        }
    }

    private suspend fun loadEventsFile(tripRecord: TripRecord): List<TripEvent>? {
        val eventsFile = tripRecord.getFileWithExt(EXT_EVENT)
        if (eventsFile == null) {
            Logger.logE("Event file for trip='" + tripRecord.fileName + "' was not found")
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                FileInputStream(eventsFile).use { fis ->
                    TripDataInputStream(fis).use { dis ->
                        val arrayList: MutableList<TripEvent> = ArrayList()
                        // Events get sequential ids starting at 0, in the order they appear in the
                        // file.
                        var i = 0
                        while (dis.available() > 0) {
                            arrayList.add(dis.readTripEvent(i))
                            i++
                        }
                        return@withContext arrayList
                    }
                }
            } catch (e: Exception) {
                Logger.logE("Error while reading segment file: " + e.message)
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    /**
     * Each segment record selects a slice of the given locations, so these must be the full gps
     * array for the same trip.
     */
    private suspend fun loadSegmentFile(tripRecord: TripRecord, locations: Array<Location>): List<TripSegment>? {
        val segmentFile = tripRecord.getFileWithExt(EXT_SEGMENT)
        if (segmentFile == null) {
            Logger.logE("Segment file for trip='" + tripRecord.fileName + "' was not found")
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                FileInputStream(segmentFile).use { fis ->
                    TripDataInputStream(fis).use { dis ->
                        val arrayList: MutableList<TripSegment> = ArrayList()
                        while (dis.available() > 0) {
                            arrayList.add(dis.readTripSegment(locations))
                        }
                        return@withContext arrayList
                    }
                }
            } catch (e: Exception) {
                Logger.logE("Error while reading segment file: " + e.message)
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    /**
     * This call blocks and is not a suspend function; inside this file it runs only within IO
     * contexts. It returns null when the file is missing, when the status tag is not recognised,
     * or on any read error.
     */
    internal fun loadPlatformFile(tripRecord: TripRecord): TripPlatformData? {
        try {
            val platformFile = tripRecord.getFileWithExt(EXT_OS)
            if (platformFile == null) {
                Logger.logE("Android file for trip='" + tripRecord.fileName + "' was not found")
                return null
            }
            FileInputStream(platformFile).use { fis ->
                TripDataInputStream(fis).use { dis ->
                    val uploadStatus = dis.readTripUploadStatus() ?: return null
                    return TripPlatformData(uploadStatus, dis.readUtf16String())
                }
            }
        } catch (e: Exception) {
            Logger.logE("Error while reading platform file: " + e.message)
        }
        return null
    }


    suspend fun writePlatformFile(
        tripRecord: TripRecord,
        tripPlatformData: TripPlatformData
    ) {
        // The path is built directly from the record's directory and name, so it works whether or
        // not the .os file exists yet.
        val androidFile = File(tripRecord.dir, tripRecord.fileName + "." + EXT_OS)
        withContext(Dispatchers.IO) {
            try {
                FileOutputStream(androidFile).use { fos ->
                    TripDataOutputStream(DataOutputStream(fos)).use { dataOutputStream ->
                        dataOutputStream.writeTripUploadStatus(tripPlatformData.uploadStatus)
                        // The report path is stored as an Int character count followed by two-byte
                        // chars, which is the layout readUtf16String expects. For example, "ab" is
                        // written as the Int 2 followed by 4 bytes.
                        dataOutputStream.writeInt(tripPlatformData.reportDirPath.length)
                        dataOutputStream.writeChars(tripPlatformData.reportDirPath)
                    }
                }
                Logger.logD("Platform file '${androidFile.canonicalPath}' created.")
            } catch (e: Exception) {
                Logger.logE("Failed to write platform file '${androidFile.canonicalPath}' created.")
            }
        }
        // The cached header holds the old upload status, so it is dropped here. This happens even
        // when the write failed.
        tripHeadersCache.remove(tripRecord)
    }

}

/**
 * For example, a stored value of 1.5 gives Date(1500). Any fraction below a millisecond is cut off
 * toward zero.
 */
internal fun DataInput.readDate(): Date {
    // date is stored as double, we need to convert it to format accepted by Date class
    return Date((readDouble() * 1_000).toLong())
}

/**
 * Values beyond the float range are clamped instead of becoming infinities, so 1e40 and +Infinity
 * both become Float.MAX_VALUE. NaN is kept.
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
 * The event location holds only latitude and longitude, which is 16 bytes.
 */
private fun DataInput.readEventLocation() = Location("").apply {
    latitude = readDouble()
    longitude = readDouble()
}


/**
 * Each record is nine doubles, 72 bytes in all. The time is truncated to a Long as it is, with no
 * scaling by 1000, unlike readDate.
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

    // The raw block holds len groups of three doubles and is skipped without being read. For
    // example, len 10 skips 240 bytes, so the next event starts right after it.
    val len = readInt()
    val rawData = DoubleArray(0)
    skipBytes(len * 3 * 8)

    // Both speedMs and speedKph are read from the file and passed on separately. The constant 0.0
    // and false arguments fill fields this format does not store.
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
 * The locationStartIndex and size fields select the segment's points, so start 5 and size 3 take
 * indices 5 to 7. An out-of-range slice throws, and loadSegmentFile then returns null for every
 * segment.
 */
internal fun DataInput.readTripSegment(locations: Array<Location>): TripSegment {
    val motionType = readInt().toMotionType()
    val startTime = readDate()
    val endTime = readDate()
    val distance = readDoubleAsFloat()
    val averageSpeed = readDoubleAsFloat()
    val startLocationIndex = readDouble().toInt()
    val endLocationIndex = readDouble().toInt()
    val locationStartIndex = readInt()
    val size = readInt()
    // This local shadows the parameter. From here on, locations means only this segment's slice.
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
 * Reads the tag byte and then only the fields that belong to it, the same layout
 * writeTripUploadStatus produces. Unknown is written with no tag at all, so it has no case here.
 */
internal fun DataInput.readTripUploadStatus(): TripUploadStatus? {
    // readUnsignedByte gives 0 to 255. Tags 0 to 2 survive toByte unchanged, and any other value
    // reaches the else branch.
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
            val id = readUtf16String()
            TripUploadStatus.Uploaded(uploadDate, id)
        }
        else -> {
            Logger.logE("Failed to read TripUploadStatus from .os file.")
            null
        }
    }
}

/**
 * Each char is read as a big-endian unsigned short, which matches DataOutput.writeChars. A count
 * of 0 gives an empty string.
 */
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
 * Here count is a number of bytes, not characters, and the bytes are decoded as UTF-8 only after
 * all of them are read.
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

/**
 * The fields are read in a fixed order. Files before version 4 end the settings after the hazmat
 * flag; from version 4 onward a length-prefixed UTF-8 vehicle id follows. The stored max speed Int
 * passes through mpsToKph before it reaches the builder.
 */
internal fun DataInput.readVehicleSettings(version: Int): VehicleSettings {
    return VehicleSettings.Builder().apply {
        axles(readInt())
        lengthMm(readInt())
        maxSpeedKph(readInt().mpsToKph())
        weightKg(readInt())
        trailers(readInt())
        vehicleType(VehicleType.fromInt(readInt()))
        fuelType(FuelType.fromInt(readInt()))
        hazmat(readBoolean())
        if (version >= 4) {
            vehicleId(readUtf8String())
        }
    }.build()
}

internal fun TripRecord.getFileWithExt(extension: String): File? {
    return FileUtils.getFile(dir, fileName, extension)
}

/**
 * The layout per tag is as follows. Tag 0 has no payload. Tag 1 adds an Int error and a Long time
 * in milliseconds. Tag 2 adds a Long time and an Int-length-prefixed UTF-16 id. Unknown writes no
 * bytes, so whatever the caller writes next starts right away.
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
