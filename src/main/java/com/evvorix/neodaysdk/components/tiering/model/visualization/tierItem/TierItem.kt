/*
 * Holds one tier as built by TierItemConverter. The remaining members read straight through to
 * nested visualization data or to the requirement list, so callers get the styling pieces without
 * walking the tree themselves.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierItemConverter
import org.joda.time.DateTime

@JsonAdapter(TierItemConverter::class)
data class TierItem(
    //Normal properties
    val id: String,
    val name: String,
    val benefits: List<String>,
    val requirements: List<TierItemRequirement>,
    @SerializedName("tier_set_id") val tierSetID: String,
    val gracePeriod: String?,
    @SerializedName("visualisation") val visualization: TierSetItemVisualization,
    @SerializedName("created_at") val createdAt: DateTime,
    @SerializedName("updated_at") val updatedAt: DateTime?,
    @SerializedName("segment_id") val segmentID: String
) {
    fun tierItemCardNameAndIconBadge(): TierItemNameAndIconBadge = this.visualization.tierNameAndIconBadge

    fun tierItemProgressText(): TierItemProgressText = this.visualization.tierProgressText

    fun tierItemCardProgressVisualization(): TierItemProgressBarColor = this.visualization.progressBarColor

    fun tierItemCardStatusBadgeVisualization(): TierItemStatusBadge = this.visualization.statusBadge

    /**
     * This is recomputed from visualization on every access and is not stored.
     */
    val tierItemBackgroundImage: MediaType
        get() = this.visualization.backgroundImage.image

    /**
     * Follows four levels down to the badge icon's source string; no step is nullable, so nothing
     * is checked on the way.
     */
    val tierIconImage: String
        get() = this.visualization.tierNameAndIconBadge.tierIcon.data.source

    /**
     * Uses only the first requirement: an empty list gives null, and any later requirements are
     * ignored.
     */
    fun tierSelectedItemRequirementTypeData(): TierItemRequirementTypeData? = this.requirements.firstOrNull()?.requirementTypeData
}
