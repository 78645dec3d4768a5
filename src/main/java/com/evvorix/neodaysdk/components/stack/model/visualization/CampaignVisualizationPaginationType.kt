/*
 * Carries a pagination type's system name and a free-form JSON properties object, converted to and
 * from JSON by CampaignVisualizationPaginationTypeConverter. Property reads go through
 * getProperty. The companion Parceler writes the name first and the properties second, and create
 * reads them back in that same order, so the two methods must change together.
 */
package com.evvorix.neodaysdk.components.stack.model.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.CampaignVisualizationPaginationTypeConverter
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import properties.PropertyHolder

@JsonAdapter(CampaignVisualizationPaginationTypeConverter::class)
@Parcelize
data class CampaignVisualizationPaginationType(
    @SerializedName("system_name") val systemName: String,
    val properties: JsonObject,
) : Parcelable, PropertyHolder {

    /**
     * Returns null both for a missing key and for a key mapped to JSON null, so callers need only
     * one null check.
     */
    override fun getProperty(name: String): JsonElement? =
        properties.get(name)?.takeUnless { it is JsonNull }

    // The properties object is written to the parcel as its JSON text
    companion object : Parceler<CampaignVisualizationPaginationType> {
        /**
         * Throws if either string read back is null, or if the second one does not parse to a JSON
         * object.
         */
        override fun create(parcel: Parcel): CampaignVisualizationPaginationType =
            CampaignVisualizationPaginationType(
                requireNotNull(parcel.readString()),
                JsonParser.parseString(requireNotNull(parcel.readString())).asJsonObject
            )

        /**
         * Writing order must mirror create; toString gives compact JSON that JsonParser reads
         * back.
         */
        override fun CampaignVisualizationPaginationType.write(parcel: Parcel, flags: Int) {
            parcel.writeString(systemName)
            parcel.writeString(properties.toString())
        }
    }
}
