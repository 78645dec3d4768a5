/*
 * Rebuilds an AutocompleteUiIcon from a Parcel by passing its single stored Int to the
 * constructor.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zze : Parcelable.Creator<AutocompleteUiIcon> {
    override fun createFromParcel(parcel: Parcel): AutocompleteUiIcon {
        return AutocompleteUiIcon(parcel.readInt())
    }

    override fun newArray(size: Int): Array<AutocompleteUiIcon?> {
        return arrayOfNulls<AutocompleteUiIcon>(size)
    }
}
