package com.brilabex.driving.data

import android.os.Parcel
import android.os.Parcelable

import com.brilabex.driving.trips.TripEndReason
import com.brilabex.driving.trips.TripSegment
import com.brilabex.driving.trips.TripStartReason

import java.util.Arrays
import java.util.Date

/**
 * Class representing one trip with all events, segment traces and trip data.
 * @property startTime the time when the trip has been started
 * @property endTime the time when the trip has been ended
 * @property traveledDistance the distance traveled in the trip
 * @property startReason the reason why the trip has been started
 * @property endReason the reason why the trip has been ended
 * @property segments the GPS updates traveled in the trip, divided into segments
 * @property events the special events that happened in the trip
 * @property validityScore the confidence score of if this trip fulfills all required criteria of being a real trip
 */
data class TripReport(
    val startTime: Date,
    val endTime: Date,
    val traveledDistance: Double,
    val startReason: TripStartReason,
    val endReason: TripEndReason,
    val segments: Array<TripSegment>,
    val events: Array<TripEvent>,
    val validityScore: Double
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side corrupts
     * every field after the change. The two reasons arrive as ordinals, so an out-of-range value
     * throws ArrayIndexOutOfBoundsException.
     */
    constructor(parcel: Parcel) : this(
        Date(parcel.readLong()),
        Date(parcel.readLong()),
        parcel.readDouble(),
        TripStartReason.values()[parcel.readInt()],
        TripEndReason.values()[parcel.readInt()],
        parcel.createTypedArray(TripSegment.CREATOR)!!,
        parcel.createTypedArray(TripEvent.CREATOR)!!,
        parcel.readDouble()
    )

    /**
     * Maps integer reasons to enum constants by ordinal, so the integers must follow the
     * declaration order of TripStartReason and TripEndReason. Out-of-range values throw.
     */
    constructor(
        startTime: Date,
        endTime: Date,
        traveledDistance: Double,
        startReason: Int,
        endReason: Int,
        segments: Array<TripSegment>,
        events: Array<TripEvent>,
        validityScore: Double
    ) : this(
        startTime,
        endTime,
        traveledDistance,
        TripStartReason.values()[startReason],
        TripEndReason.values()[endReason],
        segments,
        events,
        validityScore
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written by hand because the generated data class equality would compare arrays by reference.
     * Arrays.equals compares segments and events element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TripReport

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (traveledDistance != other.traveledDistance) return false
        if (startReason != other.startReason) return false
        if (endReason != other.endReason) return false
        if (!Arrays.equals(segments, other.segments)) return false
        if (!Arrays.equals(events, other.events)) return false
        if (validityScore != other.validityScore) return false

        return true
    }

    /**
     * Must stay consistent with equals, so arrays are hashed by content with Arrays.hashCode.
     */
    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + traveledDistance.hashCode()
        result = 31 * result + startReason.hashCode()
        result = 31 * result + endReason.hashCode()
        result = 31 * result + Arrays.hashCode(segments)
        result = 31 * result + Arrays.hashCode(events)
        result = 31 * result + validityScore.hashCode()
        return result
    }

    /**
     * Arrays.toString prints the elements instead of the array identity.
     */
    override fun toString(): String {
        return "TripReport(startTime=$startTime, endTime=$endTime, traveledDistance=$traveledDistance, startReason=$startReason, endReason=$endReason, segments=${Arrays.toString(segments)}, events=${Arrays.toString(events)}, validityScore=$validityScore)"
    }


    /**
     * Dates are written as epoch milliseconds and reasons as ordinals. Adding, removing or
     * reordering enum constants changes how existing parcels are read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime.time)
        parcel.writeLong(endTime.time)
        parcel.writeDouble(traveledDistance)
        parcel.writeInt(startReason.ordinal)
        parcel.writeInt(endReason.ordinal)
        parcel.writeTypedArray(segments, flags)
        parcel.writeTypedArray(events,flags)
        parcel.writeDouble(validityScore)
    }

    /**
     * The companion is named CREATOR so Parcelable sees the static CREATOR field it requires.
     */
    companion object CREATOR : Parcelable.Creator<TripReport> {
        override fun createFromParcel(parcel: Parcel): TripReport {
            return TripReport(parcel)
        }

        override fun newArray(size: Int): Array<TripReport?> {
            return arrayOfNulls(size)
        }
    }

}
