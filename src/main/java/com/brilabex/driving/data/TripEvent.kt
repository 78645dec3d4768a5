/*
 * Holds one recorded trip event, with its time, type, location, measured sizes, speeding figures
 * and raw samples, and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must change together. The event type crosses the parcel
 * as an integer code through toInt and toTripEventType.
 */
package com.brilabex.driving.data

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TripEvent(
    val id: Int,
    val time: Date,
    val eventType: TripEventType,
    val position: Location,
    val length: Double,
    val maxSize: Double,
    val numSamples: Double,
    val sumOfSamples: Double,
    val currentSize: Double,
    val roadLimitInMS: Double,
    val speedingSeverity: Double,
    val speedingDistance: Double,
    val rawData: DoubleArray,
    val angle: Double,
    val isBackComputed: Boolean,
    val isComputedFromGps: Boolean,
    val hasVision: Boolean
) : Parcelable {

    /**
     * Takes the event type as its integer code and converts it with toTripEventType, so an
     * unmapped code such as 6 or 99 becomes Harsh instead of failing.
     */
    constructor(
        id: Int,
        time: Date,
        eventType: Int,
        position: Location,
        length: Double,
        maxSize: Double,
        numSamples: Double,
        sumOfSamples: Double,
        currentSize: Double,
        roadLimitInMS: Double,
        speedingSeverity: Double,
        speedingDistance: Double,
        rawData: DoubleArray,
        angle: Double,
        isBackComputed: Boolean,
        isComputedFromGps: Boolean,
        hasVision: Boolean
    ) : this(
        id,
        time,
        eventType.toTripEventType(),
        position,
        length,
        maxSize,
        numSamples,
        sumOfSamples,
        currentSize,
        roadLimitInMS,
        speedingSeverity,
        speedingDistance,
        rawData,
        angle,
        isBackComputed,
        isComputedFromGps,
        hasVision
    )

    /**
     * Reads in exactly the order writeToParcel writes, since one mismatch shifts every later read;
     * the !! on the location and the sample array throws if the parcel held null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Date(parcel.readLong()),
        parcel.readInt(),
        parcel.readParcelable(Location::class.java.classLoader)!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createDoubleArray()!!,
        parcel.readDouble(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Stored as epoch milliseconds and rebuilt with Date(long).
        parcel.writeLong(time.time)
        // Written as its integer code; reading maps it back through the Int-typed constructor.
        parcel.writeInt(eventType.toInt())
        parcel.writeParcelable(position, flags)
        parcel.writeDouble(length)
        parcel.writeDouble(maxSize)
        parcel.writeDouble(numSamples)
        parcel.writeDouble(sumOfSamples)
        parcel.writeDouble(currentSize)
        parcel.writeDouble(roadLimitInMS)
        parcel.writeDouble(speedingSeverity)
        parcel.writeDouble(speedingDistance)
        parcel.writeDoubleArray(rawData)
        parcel.writeDouble(angle)
        // Each flag takes one byte, and reading treats only 1 as true.
        parcel.writeByte(if (isBackComputed) 1 else 0)
        parcel.writeByte(if (isComputedFromGps) 1 else 0)
        parcel.writeByte(if (hasVision) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel consumers look this object up as CREATOR, and it delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TripEvent> {
        override fun createFromParcel(parcel: Parcel): TripEvent {
            return TripEvent(parcel)
        }

        override fun newArray(size: Int): Array<TripEvent?> {
            return arrayOfNulls(size)
        }
    }

}
