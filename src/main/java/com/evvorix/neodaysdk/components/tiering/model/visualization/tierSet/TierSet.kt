/*
 * Models one tier set: its id, name, ordered tiers, visualisation settings and timestamps, where
 * createdAt is required and updatedAt may be null. Gson maps it through the converter named in
 * @JsonAdapter. Its methods are shortcuts into the nested visualisation tree, so callers get the
 * layout, background, instruction, warning and sub-instruction tile styling without walking that
 * tree themselves.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierSetConverter
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItem
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemSubInstruction
import org.joda.time.DateTime

@StabilityInferred(parameters = 0)
@JsonAdapter(TierSetConverter::class)
data class TierSet(val id: String,
                   val name: String,
                   val tiers: MutableList<TierItem>,
                   val visualisation: TierSetVisualization,

                   @SerializedName("updated_at")
                   val updatedAt: DateTime?,

                   @SerializedName("created_at")
                   val createdAt: DateTime) {

    fun tierSetViewBackgroundVisualization(): TierSetBackgroundVisualization {
        return visualisation.tierAppLayout.background
    }

    fun tierSetAppVisualization():TierAppLayout {
        return visualisation.tierAppLayout
    }

    fun tierSetItemInstructionStyling(): TierInstructionStyling {
        return visualisation.instructionStyling
    }

    fun tierSetItemWarningStyling() : TierWarningStyling {
        return visualisation.warningStyling
    }

    /**
     * A null index returns null. Any other index must lie in 0 until tiers.size, or the list
     * lookup throws. Only the first requirement's sub-instructions are returned, and an empty
     * requirements list gives null. For example, index 1 returns
     * tiers[1].requirements[0].subInstructions.
     */
    fun tierItemSubInstructionRequirements (index: Int?) : List<TierItemSubInstruction>?{
        if (index != null) {
            return tiers[index].requirements.firstOrNull()?.subInstructions

        }
        else return null
    }
    fun tierItemSubInstructionTileBackground(): TierSetSubInstructionsVisualization {
        return visualisation.instructionStyling.subInstructionTileBackground
    }

}
