/*
 * Builds one TierItemRequirement from a JSON object with snake_case keys. Plain fields are read as
 * Strings. "requirement_type_data", "instruction_icon" and "sub_instructions" go to the Gson
 * context as TierItemRequirementTypeData, MediaType and a list of TierItemSubInstruction, each
 * through the adapter that Gson instance holds. TierItemConverter reaches this code while parsing
 * its "requirements" list, if this converter is registered for TierItemRequirement.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemRequirement
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemRequirementTypeData
import java.lang.reflect.Type

class TierItemRequirementConverter: JsonDeserializer<TierItemRequirement> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierItemRequirement? {

        if (context == null) {
            throw Exception("Unable to parse TierItemRequirement. context is null")
        }

        if (json == null || json is JsonNull) {
            return null
        }

        val requirement = json.asJsonObject

        // The token keeps the element type TierItemSubInstruction at runtime, which Gson needs to
        // build the sub-instruction list instead of untyped objects.
        val subInstructionType = TierItemSubInstructionListTypeToken().type

        return TierItemRequirement(
            tierId = context.deserialize(requirement["tier_id"], String::class.java),
            id = context.deserialize(requirement["id"], String::class.java),
            name = context.deserialize(requirement["name"], String::class.java),
            requirementType = context.deserialize(
                requirement["requirement_type"], String::class.java
            ),
            requirementTypeData = context.deserialize(
                requirement["requirement_type_data"], TierItemRequirementTypeData::class.java
            ),
            instructionIcon = context.deserialize(
                requirement["instruction_icon"],
                MediaType::class.java
            ),
            instructionText = context.deserialize(
                requirement["instruction_text"],
                String::class.java
            ),
            subInstructions = context.deserialize(
                requirement["sub_instructions"],
                subInstructionType
            )
        )
    }
}
