/*
 * Rebuilds an Orientation from a Parcel by resolving the stored constant name with valueOf.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzg : Parcelable.Creator<Orientation> {
    override fun createFromParcel(parcel: Parcel): Orientation {
        return Orientation.valueOf(parcel.readString()!!)
    }

    /**
     * Yields size null slots.
     */
    override fun newArray(size: Int): Array<Orientation?> {
        return arrayOfNulls<Orientation>(size)
    }
}
