/*
 * Models a campaign schedule as an id, a name and a raw JSON object, which Gson handles through
 * CampaignScheduleConverter. getData returns a payload field, or null when the field is absent or
 * JSON null. The earn, burn and visible properties decode the matching fields into
 * CampaignScheduleData through getDataAs. Parcelling goes through the custom Parceler, which
 * writes id, name and the JSON text in that order.
 */
package com.evvorix.neodaysdk.components.stack.model

import json.JsonDataSource

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.CampaignScheduleConverter

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(CampaignScheduleConverter::class)
data class CampaignSchedule(
    val id: String,
    val name: String,
    val data: JsonObject
) : Parcelable, JsonDataSource {

    override fun getData(name: String): JsonElement? {
        return data
            .get(name)
            ?.let { jsonElement ->
                if (jsonElement == null || jsonElement is JsonNull) null
                else jsonElement
            }
    }

    /**
     * Decoded again on each access because it is a getter and not a stored value; it is not
     * written to the parcel.
     */
    val earn get() = getDataAs("earn", CampaignScheduleData::class.java)

    val burn get() = getDataAs("burn", CampaignScheduleData::class.java)

    val visible get() = getDataAs("visible", CampaignScheduleData::class.java)

    // The JSON payload is parcelled as its string form.
    companion object : Parceler<CampaignSchedule> {
        // Reads must match write's order; a null string makes !! throw, and text that is not a
        // JSON object makes asJsonObject throw.
        override fun create(parcel: Parcel): CampaignSchedule {
            return CampaignSchedule(
                parcel.readString()!!,
                parcel.readString()!!,
                JsonParser.parseString(parcel.readString()).asJsonObject
            )
        }

        override fun CampaignSchedule.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // toString gives JSON text that create parses back into an equal JsonObject.
            parcel.writeString(data.toString())
        }
    }
}
