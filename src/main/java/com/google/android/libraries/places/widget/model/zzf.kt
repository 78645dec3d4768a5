/*
 * Rebuilds a MediaSize from a Parcel by resolving the stored constant name with valueOf.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzf : Parcelable.Creator<MediaSize> {
    override fun createFromParcel(parcel: Parcel): MediaSize {
        return MediaSize.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<MediaSize?> {
        return arrayOfNulls<MediaSize>(size)
    }
}
