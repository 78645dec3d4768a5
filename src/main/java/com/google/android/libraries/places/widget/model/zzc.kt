/*
 * Rebuilds an AutocompleteListDensity from a Parcel by reading its constant name and resolving it
 * with valueOf.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzc :
    Parcelable.Creator<AutocompleteListDensity> {
    override fun createFromParcel(parcel: Parcel): AutocompleteListDensity {
        return AutocompleteListDensity.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AutocompleteListDensity?> {
        // Returns size null slots for the caller to fill.
        return arrayOfNulls<AutocompleteListDensity>(size)
    }
}
