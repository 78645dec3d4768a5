/*
 * Carries a template's system name and an open-ended JSON properties object, with JSON conversion
 * handled by CampaignVisualizationTemplateConverter. getProperty serves property lookups.
 * Parcelling goes through the companion Parceler, where write and create must keep the same field
 * order: name, then properties.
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
import com.evvorix.neodaysdk.components.stack.converters.CampaignVisualizationTemplateConverter
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import properties.PropertyHolder

@JsonAdapter(CampaignVisualizationTemplateConverter::class)
@Parcelize
data class CampaignVisualizationTemplate(
    @SerializedName("system_name") val systemName: String,
    val properties: JsonObject,
) : Parcelable, PropertyHolder {

    /**
     * A key explicitly set to JSON null is reported as absent, just like a key that is not
     * present.
     */
    override fun getProperty(name: String): JsonElement? =
        properties.get(name)?.takeUnless { it is JsonNull }

    // The properties object is written to the parcel as its JSON text
    companion object : Parceler<CampaignVisualizationTemplate> {
        /**
         * Fails if either read yields null or if the stored text is not a JSON object.
         */
        override fun create(parcel: Parcel): CampaignVisualizationTemplate =
            CampaignVisualizationTemplate(
                requireNotNull(parcel.readString()),
                JsonParser.parseString(requireNotNull(parcel.readString())).asJsonObject
            )

        /**
         * Same order as create reads; swapping these lines would break restoration.
         */
        override fun CampaignVisualizationTemplate.write(parcel: Parcel, flags: Int) {
            parcel.writeString(systemName)
            parcel.writeString(properties.toString())
        }
    }
}
