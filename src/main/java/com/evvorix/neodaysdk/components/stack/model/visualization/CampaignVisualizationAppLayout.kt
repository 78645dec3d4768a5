/*
 * Holds an app layout as a system name plus a raw JSON object of properties. PropertyHolder
 * lookups on it treat a JSON null the same as a missing key. A custom Parceler writes the name and
 * then the properties as JSON text, and reads them back in that order. The nested Header carries
 * optional button colours, their modes and a reward-history flag.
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
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stack.converters.CampaignVisualizationAppLayoutConverter
import com.evvorix.neodaysdk.components.stack.converters.CampaignVisualizationAppLayoutHeaderConverter
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import properties.PropertyHolder

@JsonAdapter(CampaignVisualizationAppLayoutConverter::class)
@Parcelize
data class CampaignVisualizationAppLayout(
        @SerializedName("system_name")
        val systemName: String,
        val properties: JsonObject
) : Parcelable, PropertyHolder {

    // Properties are parcelled as their JSON text.
    companion object : Parceler<CampaignVisualizationAppLayout> {
        /**
         * The write order must match create: the name first, then the properties.
         */
        override fun CampaignVisualizationAppLayout.write(parcel: Parcel, flags: Int) {
            parcel.writeString(systemName)
            parcel.writeString(properties.toString())
        }

        override fun create(parcel: Parcel): CampaignVisualizationAppLayout {
            // A null name is read back as an empty string. The properties text is parsed again and
            // must be a JSON object.
            return CampaignVisualizationAppLayout(
                    parcel.readString().orEmpty(),
                    JsonParser.parseString(parcel.readString()).asJsonObject
            )
        }
    }

    override fun getProperty(name: String): JsonElement? {
        // A missing key and an explicit JSON null both give null; for example, {"a":null} returns
        // null for "a".
        return properties[name].let {
            if (it is JsonNull) {
                null
            } else {
                it
            }
        }
    }

    /**
     * Every Header field is nullable, so values left unset stay null.
     */
    @JsonAdapter(CampaignVisualizationAppLayoutHeaderConverter::class)
    @Parcelize
    data class Header(
            val buttonBackgroundColor: String?,
            val buttonBackgroundColorMode: ColorStyleMode?,
            val buttonIconColor: String?,
            val buttonIconColorMode: ColorStyleMode?,
            val showRewardHistoryButton: Boolean?
    ) : Parcelable
}
