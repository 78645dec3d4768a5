/*
 * Four fun interfaces, so a Kotlin lambda can stand in for each; the single-item ones may receive
 * null, while the list ones receive a list.
 */
package com.brilabex.driving.trips

/**
 * Callbacks of LocalTripsManager's reads.
 */
fun interface TripRecordsCallback {
    fun onTrips(tripRecords: List<TripRecord>)
}

fun interface TripHeaderCallback {
    fun onTripHeader(tripHeader: TripHeader?)
}

fun interface TripHeadersCallback {
    fun onTripHeaders(tripHeaders: List<TripHeader>)
}

fun interface TripDetailsCallback {
    fun onTripDetails(tripDetails: TripDetails?)
}
