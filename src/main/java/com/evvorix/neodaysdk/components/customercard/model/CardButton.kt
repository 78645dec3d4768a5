/*
 * A button on a loyalty card face: its label, an optional image and an optional deep link.
 */
package com.evvorix.neodaysdk.components.customercard.model

import com.evvorix.neodaysdk.components.customercard.model.converter.CardButtonConverter
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.stdlib2.MediaTypeDataClass
import com.google.gson.annotations.JsonAdapter

/**
 * Parsed by CardButtonConverter, not by Gson's field reflection, so the JSON keys are mapped
 * there.
 */
@JsonAdapter(CardButtonConverter::class)
data class CardButton(
    val text: String,
    val image: MediaTypeDataClass?,
    val deeplink: DeepLink?,
)
