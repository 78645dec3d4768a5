/*
 * Holds one stretch of a trip with a single motion type, its time span, two probability scores,
 * distance, step count and location points, and lets it cross process boundaries as a Parcelable.
 * The secondary constructor and writeToParcel must agree field by field on order and type, because
 * the parcel carries no field names. equals and hashCode are written out so that the trajectory
 * array is compared by content. The file-level Int extension turns a stored ordinal back into a
 * MotionType without an index error.
 */
package com.brilabex.driving.trips

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Class representing trip segment
 */
data class TripSegment(
    /**
     * Motion type for the segment
     */
    val motionType: MotionType,
    /**
     * Segment start timestamp
     */
    val startTime: Date,
    /**
     * Segment end timestamp
     */
    val endTime: Date,
    /**
     * Probability that driver is flying
     */
    val probabilityOfFlying: Float,
    /**
     * Probability that driver is using bicycle
     */
    val probabilityOfCycling: Float,
    /**
     * Calculated length for segment
     */
    val traveledDistanceMeters: Int,
    /**
     * Steps count detected for this segment
     */
    val stepsCount: Int,
    /**
     * Trajectory points belonging to segment
     */
    val trajectory: Array<Location>
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The motion type is restored by
     * ordinal, so an out-of-range int throws here, and reordering the MotionType constants changes
     * what an already written parcel decodes to.
     */
    constructor(parcel: Parcel) : this(
        MotionType.values()[parcel.readInt()],
        Date(parcel.readLong()),
        Date(parcel.readLong()),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArray(Location.CREATOR)!!
    )

    /**
     * Reports that the parcelled content has no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Replaces data-class equality, which would compare the trajectory arrays by reference, so two
     * segments with equal points in separate arrays count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TripSegment

        if (motionType != other.motionType) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (probabilityOfFlying != other.probabilityOfFlying) return false
        if (probabilityOfCycling != other.probabilityOfCycling) return false
        if (traveledDistanceMeters != other.traveledDistanceMeters) return false
        if (stepsCount != other.stepsCount) return false
        if (!trajectory.contentEquals(other.trajectory)) return false

        return true
    }

    /**
     * Mixes the same fields that equals checks, using the multiplier 31, and uses contentHashCode
     * for the trajectory so that equal segments hash alike.
     */
    override fun hashCode(): Int {
        var result = motionType.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + probabilityOfFlying.hashCode()
        result = 31 * result + probabilityOfCycling.hashCode()
        result = 31 * result + traveledDistanceMeters
        result = 31 * result + stepsCount
        result = 31 * result + trajectory.contentHashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // This ordinal must match the values() index used by the reading constructor.
            writeInt(motionType.ordinal)
            // Dates are written as epoch milliseconds and rebuilt with Date(long) on read.
            writeLong(startTime.time)
            writeLong(endTime.time)
            writeFloat(probabilityOfFlying)
            writeFloat(probabilityOfCycling)
            writeInt(traveledDistanceMeters)
            writeInt(stepsCount)
            // Passes flags on to each Location and is paired with
            // createTypedArray(Location.CREATOR) on read.
            writeTypedArray(trajectory, flags)
        }
    }

    /**
     * Android's Parcelable lookup needs a static field named CREATOR, which is why the companion
     * has that name.
     */
    companion object CREATOR : Parcelable.Creator<TripSegment> {
        override fun createFromParcel(parcel: Parcel): TripSegment {
            return TripSegment(parcel)
        }

        override fun newArray(size: Int): Array<TripSegment?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Values outside 0 to size minus one fall back to Unknown, so both -1 and MotionType.values().size
 * give Unknown.
 */
fun Int.toMotionType(): MotionType = if (this >= 0 && this < MotionType.values().size) MotionType.values()[this] else MotionType.Unknown
