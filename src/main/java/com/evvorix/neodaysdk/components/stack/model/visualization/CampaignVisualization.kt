/*
 * Groups a campaign's display settings: a template, a pagination type, an app layout and a list of
 * counters. Any of the three settings may be null, but the counters list itself is never null.
 */
package com.evvorix.neodaysdk.components.stack.model.visualization

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.CampaignVisualizationConverter
import com.evvorix.neodaysdk.components.stack.model.CampaignCounter
import kotlinx.parcelize.Parcelize

@JsonAdapter(CampaignVisualizationConverter::class)
@Parcelize
data class CampaignVisualization(
        val template: CampaignVisualizationTemplate?,
        @SerializedName("pagination_type")
        val paginationType: CampaignVisualizationPaginationType?,
        @SerializedName("app_layout")
        val appLayout: CampaignVisualizationAppLayout?,
        val counters: List<CampaignCounter>
) : Parcelable {
    /**
     * An empty companion object, on which extension functions can be declared.
     */
    companion object
}
