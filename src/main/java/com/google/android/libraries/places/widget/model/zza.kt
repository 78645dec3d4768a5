/*
 * Rebuilds an AttributionPosition from a Parcel by looking up the stored enum name.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zza : Parcelable.Creator<AttributionPosition> {
    override fun createFromParcel(parcel: Parcel): AttributionPosition {
        // A null string throws at !!, and an unknown name makes valueOf throw.
        return AttributionPosition.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AttributionPosition?> {
        return arrayOfNulls<AttributionPosition>(size)
    }
}
