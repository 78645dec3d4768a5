/*
 * Type token giving Gson the element type for the "sub_instructions" list parsed by
 * TierItemRequirementConverter.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemSubInstruction

internal class TierItemSubInstructionListTypeToken : TypeToken<List<TierItemSubInstruction>>()
