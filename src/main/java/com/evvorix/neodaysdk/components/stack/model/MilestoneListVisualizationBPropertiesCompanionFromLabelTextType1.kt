/*
 * Subclasses Gson's TypeToken to keep the List<CampaignVisualizationLabelText> type at runtime for
 * deserialization.
 */
package com.evvorix.neodaysdk.components.stack.model

import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualizationLabelText

class MilestoneListVisualizationBPropertiesCompanionFromLabelTextType1 :
    TypeToken<List<CampaignVisualizationLabelText>>()
