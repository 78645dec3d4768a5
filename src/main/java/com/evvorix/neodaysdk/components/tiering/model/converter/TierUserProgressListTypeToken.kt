package com.evvorix.neodaysdk.components.tiering.model.converter

import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.tiering.model.TierUserProgress

/**
 * Type token so Gson can parse a list of [TierUserProgress].
 */
internal class TierUserProgressListTypeToken : TypeToken<List<TierUserProgress>>()
