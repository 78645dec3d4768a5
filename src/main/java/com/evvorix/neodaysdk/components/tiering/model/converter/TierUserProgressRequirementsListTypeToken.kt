package com.evvorix.neodaysdk.components.tiering.model.converter

import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.tiering.model.TierUserProgressRequirements

/**
 * Type token so Gson can parse a list of [TierUserProgressRequirements].
 */
internal class TierUserProgressRequirementsListTypeToken : TypeToken<List<TierUserProgressRequirements>>()
