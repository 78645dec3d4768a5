/*
 * Type token that lets Gson parse the tier benefits as List<String>.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.reflect.TypeToken

internal class TierItemBenefitsListTypeToken: TypeToken<List<String>>()
