/*
 * Rebuilds an AutocompleteUiCustomization from a Parcel.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzd :
    Parcelable.Creator<AutocompleteUiCustomization> {
    /**
     * Reads in write order: an Int flag then the density (0 means null), a string, an Int flag
     * then the icon, and a string; either string may come back null.
     */
    override fun createFromParcel(parcel: Parcel): AutocompleteUiCustomization {
        return AutocompleteUiCustomization(
            if (parcel.readInt() == 0) null else AutocompleteListDensity.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else AutocompleteUiIcon.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<AutocompleteUiCustomization?> {
        return arrayOfNulls<AutocompleteUiCustomization>(size)
    }
}
