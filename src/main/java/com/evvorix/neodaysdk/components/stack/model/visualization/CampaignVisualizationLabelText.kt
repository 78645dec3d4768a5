/*
 * Holds an identifier and its label text, converted to and from JSON by
 * CampaignVisualizationLabelTextConverter rather than by Gson's default field mapping.
 */
package com.evvorix.neodaysdk.components.stack.model.visualization

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.CampaignVisualizationLabelTextConverter

@JsonAdapter(CampaignVisualizationLabelTextConverter::class)
data class CampaignVisualizationLabelText(
    val identifier: String,
    val label: String,
)
