package com.evvorix.neodaysdk.components.stack.model

import com.evvorix.neodaysdk.components.stack.converters.StackTemplateConverter
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualization
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter

/** A stack (campaign) as defined on the server: its texts, blocks, call to action and schedule. */
@JsonAdapter(StackTemplateConverter::class)
data class StackTemplate(
    val id: String,
    val title: String,
    val instruction: String?,
    val description: String,
    val terms: String?,
    val thumbnail: String?,
    val type: String,
    val meta: JsonObject,
    val config: JsonObject,
    val isActive: Boolean,
    val blocks: MutableList<StackBlock>,
    val imageUrls: ArrayList<String?>,
    val ctaValue: String?,
    val ctaUrl: String?,
    val ctaMobileValue: String,
    val ctaMobileIl: String,
    val ctaMobileIlt: String,
    val ctaType: Int,
    val schedule: CampaignSchedule?,
    val status: String,
    val visualization: CampaignVisualization?,
    val userFlowId: String?,
    val isMilestoneItem: Boolean,
)
