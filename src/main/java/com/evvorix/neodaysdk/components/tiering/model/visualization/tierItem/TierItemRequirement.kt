/*
 * One requirement inside a tier, holding its type name, its type-specific data, an optional
 * instruction icon, the instruction text and a list of sub-instructions.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierItemRequirementConverter

/**
 * Gson hands decoding to the named converter, so the snake_case SerializedName keys take effect
 * only if that converter binds fields reflectively.
 */
@JsonAdapter(TierItemRequirementConverter::class)
data class TierItemRequirement(
    @SerializedName("tier_id")
    val tierId: String,
    val id: String,
    val name: String,
    @SerializedName("requirement_type")
    val requirementType: String,
    @SerializedName("requirement_type_data")
    val requirementTypeData: TierItemRequirementTypeData,
    @SerializedName("instruction_icon")
    val instructionIcon: MediaType?,
    @SerializedName("instruction_text")
    val instructionText: String,
    @SerializedName("sub_instructions")
    val subInstructions: List<TierItemSubInstruction>
)
