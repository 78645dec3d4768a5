/*
 * Holds one site style from the style-by-id call, with its id, title and configuration; Gson
 * builds it through SiteStyleResponseConverter.
 */
package com.evvorix.neodaysdk.components.sitestyle.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.SiteStyleResponseConverter
import com.evvorix.neodaysdk.components.sitestyle.model.SiteStyleConfig

@JsonAdapter(SiteStyleResponseConverter::class)
internal class SiteStyleResponse(
    val id: String,
    val title: String,
    val styles: SiteStyleConfig
)
