package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

/** Parcels a JSON object as its JSON text. */
object JsonObjectParceler : Parceler<JsonObject> {
    /**
     * Reads back the text that write stored, in the same parcel order. Text that is not a JSON
     * object makes asJsonObject throw.
     */
    override fun create(parcel: Parcel): JsonObject = JsonParser.parseString(parcel.readString()).asJsonObject

    override fun JsonObject.write(parcel: Parcel, flags: Int) {
        // toString gives compact JSON text, so the round trip keeps the object's content.
        parcel.writeString(toString())
    }
}
