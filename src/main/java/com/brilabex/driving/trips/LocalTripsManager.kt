/*
 * Reads stored trips through TripFileReader using the supplied Context. The list, header,
 * all-headers and details reads each launch a coroutine in the caller's drivingScope and hand the
 * result to a callback. That callback therefore runs on whatever dispatcher the scope uses, and
 * only if the scope is still active. A lookup by file name instead returns directly on the calling
 * thread.
 */
package com.brilabex.driving.trips

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LocalTripsManager(private val context: Context, private val drivingScope: CoroutineScope) {

    fun getTripRecords(tripRecordsCallback: TripRecordsCallback) {
        drivingScope.launch {
            val tripRecords = TripFileReader.getTripsList(context)
            tripRecordsCallback.onTrips(tripRecords)
        }
    }

    /**
     * Returns null when no meta file matches fileName; otherwise returns whatever getTripRecord
     * builds from that file.
     */
    fun getTripRecordByFileName(fileName: String): TripRecord? {
        val tripMetaFile = TripFileReader.getTripMetaFile(fileName, context)
        if (tripMetaFile != null) {
            return TripFileReader.getTripRecord(tripMetaFile)
        }
        return null
    }

    fun getTripHeader(tripRecord: TripRecord, tripHeaderCallback: TripHeaderCallback) {
        drivingScope.launch {
            val tripHeader = TripFileReader.loadTripHeader(tripRecord)
            tripHeaderCallback.onTripHeader(tripHeader)
        }
    }

    fun getTripHeaders(tripHeadersCallback: TripHeadersCallback) {
        drivingScope.launch {
            val tripRecords = TripFileReader.getTripsList(context)
            val tripHeaders = ArrayList<TripHeader>()
            // Headers are loaded one after another within the single coroutine, so the callback
            // waits for every record.
            for (tripRecord in tripRecords) {
                val tripHeader = TripFileReader.loadTripHeader(tripRecord)
                // Unloadable headers are dropped: five records with one unreadable yield four
                // headers, and an empty list is still delivered.
                if (tripHeader != null) {
                    tripHeaders.add(tripHeader)
                }
            }
            tripHeadersCallback.onTripHeaders(tripHeaders)
        }
    }

    fun getTripDetails(tripRecord: TripRecord, tripDetailsCallback: TripDetailsCallback) {
        drivingScope.launch {
            val tripDetails = TripFileReader.loadTripDetails(tripRecord)
            tripDetailsCallback.onTripDetails(tripDetails)
        }
    }

    // Deletion runs synchronously on the calling thread.
    fun deleteTrip(tripRecord: TripRecord) {
        // runBlocking ignores drivingScope and waits for deleteTrip to finish.
        runBlocking {
            TripFileReader.deleteTrip(tripRecord)
        }
    }
}
