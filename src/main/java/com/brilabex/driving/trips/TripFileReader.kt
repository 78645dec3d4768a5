package com.brilabex.driving.trips

import android.content.Context
import android.location.Location
import com.brilabex.driving.Configuration
import com.brilabex.driving.core.common.FileManager
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.deleteDir
import com.brilabex.driving.core.common.isTimestampOlderThan
import com.brilabex.driving.data.TripEvent
import datastream.TripDataInputStream
import datastream.TripDataOutputStream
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
     * Null results are cached too, so a header that failed to load or had too old a version is not
     * read again until this trip's entry is removed.
     */
    private val tripHeadersCache = mutableMapOf<TripRecord, TripHeader?>()

    suspend fun deleteTrip(tripRecord: TripRecord) {
        tripHeadersCache.remove(tripRecord)
        withContext(Dispatchers.IO) {
            // The platform (.os) file holds the report directory path and is deleted below with
            // the other files, so it has to be read first.
            loadPlatformFile(tripRecord)?.reportDirPath?.let {
                File(it).apply {
                    if (exists()) {
                        deleteDir(this)
                    }
                }
            }
            // The meta file is deleted first, so if deletion stops partway the trip is no longer
            // listed by getTripsList.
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
                // Each file is deleted in its own try, so one failure does not stop the rest from
                // being removed.
                try {
                    getFileWithExt(tripRecord, it)?.delete()
                } catch (e: Exception) {
                    Logger.logE("Failed to delete trip file '${tripRecord.getFileName()}.$it'")
                }
            }
        }
    }

    internal fun getTripMetaFile(
        fileName: String,
        context: Context
    ): File? {
        val userDirNative = File(FileManager.getUserDir(context), "native")
        val file = File(userDirNative, "$fileName.$EXT_META")
        return if (!file.exists()) null else file
    }

    internal fun getTripRecord(metaFile: File): TripRecord? {
        if (!metaFile.exists()) return null

        val parentDir = metaFile.parentFile
        return if (parentDir == null || !parentDir.exists()) null
        else getTripRecordFromMetaFile(metaFile, parentDir)
    }

    internal fun getTripRecord(metaFilePath: String): TripRecord? {
        return getTripRecord(File(metaFilePath))
    }


    internal fun getTripRecordFromMetaFile(
        metaFile: File,
        nativeDir: File
    ) : TripRecord {
        val realFileName = metaFile.nameWithoutExtension
        // The file name is taken as seconds since the epoch and scaled to milliseconds, so
        // "1500.meta" gives 1,500,000 ms. A name that does not parse as a Long falls back to the
        // file's last-modified time.
        val timestamp = try { realFileName.toLong() * 1000 } catch (e: Exception) { metaFile.lastModified() }
        return TripRecord(Date(timestamp), realFileName, nativeDir)
    }

    suspend fun getTripsList(context: Context): List<TripRecord> {
        return withContext(Dispatchers.IO) {
            val tripsList = mutableListOf<TripRecord>()
            val nativeDir = File(FileManager.getUserDir(context), "native")
            // listFiles returns null when the directory is missing or cannot be read, which gives
            // an empty list.
            val metaFiles = nativeDir.listFiles(::acceptMetaFile) ?: return@withContext tripsList
            val deleteOlderThan = Configuration.getOrCreate(context).getDeleteTripsOlderThan()
            for (metaFileExisting in metaFiles) {
                val tripRecord = getTripRecordFromMetaFile(metaFileExisting, nativeDir)
                // A non-positive limit turns off age-based cleanup.
                if (deleteOlderThan > 0 && isTimestampOlderThan(tripRecord.dateCreated.time, deleteOlderThan)) {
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
     * The temp.meta file is never reported as a trip.
     */
    private fun acceptMetaFile(file: File, fileName: String): Boolean {
        return fileName.endsWith(".$EXT_META") && fileName != TEMP_FILE_NAME
    }

    private suspend fun loadGpsFile(tripRecord: TripRecord): Array<Location>? {
        val gpsFile = getFileWithExt(tripRecord, EXT_GPS)
        if (gpsFile == null) {
            Logger.logE("GPS file for trip='" + tripRecord.getFileName() + "' was not found")
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                FileInputStream(gpsFile).use { fis ->
                    TripDataInputStream(fis).use { dis ->
                        val arrayList = ArrayList<Location>()
                        // Records are read until no bytes remain. A truncated last record throws,
                        // and the whole file then yields null.
                        while (dis.available() > 0) {
                            arrayList.add(readLocation(dis))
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
     * Returns null if any of the four parts fails to load. GPS is loaded first because segments
     * are built against its locations.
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
        // containsKey is needed because a cached null must count as a hit; a plain get would treat
        // it as a miss and reread the file.
        if (tripHeadersCache.containsKey(tripRecord)) {
            return tripHeadersCache[tripRecord]
        }
        val tripHeader = loadTripHeaderFile(tripRecord)
        tripHeadersCache[tripRecord] = tripHeader
        return tripHeader
    }


    private suspend fun loadTripHeaderFile(tripRecord: TripRecord): TripHeader? {
        val tripMetaFile = getFileWithExt(tripRecord, EXT_META)
        if (tripMetaFile == null) {
            Logger.logE("Meta file for trip='" + tripRecord.getFileName() + "' was not found")
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                FileInputStream(tripMetaFile).use { fis ->
                    TripDataInputStream(fis).use { dataInputStream ->
                        val version = dataInputStream.readInt()
                        // Versions below 3 return null, and loadTripHeader caches that null.
                        if (version < 3) {
                            Logger.logD(
                                "Trip '${tripRecord.getFileName()}' has version $version. Minimal supported version is 3."
                            )
                            return@withContext null
                        }
                        // Upload status comes from the .os file, not the meta file, and is Unknown
                        // when that file is missing or unreadable.
                        val platformData = loadPlatformFile(tripRecord)
                        // The arguments are read in file order: two dates, start and end reason
                        // codes, vehicle settings, four locations, then four doubles truncated to
                        // Int. Reordering these reads corrupts every later field.
                        TripHeader(
                            tripRecord,
                            version,
                                platformData?.uploadStatus ?: TripUploadStatus.Unknown,
                                readDate(dataInputStream),
                            readDate(dataInputStream),
                            toTripStartReason(dataInputStream.readInt()),
                            toTripEndReason(dataInputStream.readInt()),
                            readVehicleSettings(dataInputStream, version),
                            readLocation(dataInputStream),
                            readLocation(dataInputStream),
                            readLocation(dataInputStream),
                            readLocation(dataInputStream),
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
        val eventsFile = getFileWithExt(tripRecord, EXT_EVENT)
        if (eventsFile == null) {
            Logger.logE("Event file for trip='" + tripRecord.getFileName() + "' was not found")
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                FileInputStream(eventsFile).use { fis ->
                    TripDataInputStream(fis).use { dis ->
                        val arrayList: MutableList<TripEvent> = ArrayList()
                        // Each event gets its zero-based position in the file.
                        var i = 0
                        while (dis.available() > 0) {
                            arrayList.add(readTripEvent(dis, i))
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

    private suspend fun loadSegmentFile(tripRecord: TripRecord, locations: Array<Location>): List<TripSegment>? {
        val segmentFile = getFileWithExt(tripRecord, EXT_SEGMENT)
        if (segmentFile == null) {
            Logger.logE("Segment file for trip='" + tripRecord.getFileName() + "' was not found")
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                FileInputStream(segmentFile).use { fis ->
                    TripDataInputStream(fis).use { dis ->
                        val arrayList: MutableList<TripSegment> = ArrayList()
                        while (dis.available() > 0) {
                            arrayList.add(readTripSegment(dis, locations))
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
     * This is not suspending and does blocking reads on the caller's thread. It returns null for a
     * missing file, an unknown upload status, or any read error.
     */
    internal fun loadPlatformFile(tripRecord: TripRecord): TripPlatformData? {
        try {
            val platformFile = getFileWithExt(tripRecord, EXT_OS)
            if (platformFile == null) {
                Logger.logE("Android file for trip='" + tripRecord.getFileName() + "' was not found")
                return null
            }
            FileInputStream(platformFile).use { fis ->
                TripDataInputStream(fis).use { dis ->
                    val uploadStatus = readTripUploadStatus(dis) ?: return null
                    // The path layout matches writePlatformFile: an Int character count, then two
                    // bytes per character. For "ab" that is a 4-byte count followed by 4 bytes.
                    return TripPlatformData(uploadStatus, readUtf16String(dis))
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
        val androidFile = File(tripRecord.dir, tripRecord.getFileName() + "." + EXT_OS)
        withContext(Dispatchers.IO) {
            try {
                // Opening with FileOutputStream replaces any existing .os file.
                FileOutputStream(androidFile).use { fos ->
                    TripDataOutputStream(DataOutputStream(fos)).use { dataOutputStream ->
                        writeTripUploadStatus(dataOutputStream, tripPlatformData.uploadStatus)
                        dataOutputStream.writeInt(tripPlatformData.reportDirPath.length)
                        dataOutputStream.writeChars(tripPlatformData.reportDirPath)
                    }
                }
                Logger.logD("Platform file '${androidFile.canonicalPath}' created.")
            } catch (e: Exception) {
                Logger.logE("Failed to write platform file '${androidFile.canonicalPath}' created.")
            }
        }
        // The cached header holds the old upload status, so it is dropped even if the write
        // failed. The next loadTripHeader then rereads it.
        tripHeadersCache.remove(tripRecord)
    }

}
