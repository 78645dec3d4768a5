/*
 * Type token that lets TierItemConverter parse "requirements" as a List<TierItemRequirement>
 * despite type erasure.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemRequirement

internal class TierItemRequirementListTypeToken : TypeToken<List<TierItemRequirement>>()
