/*
 * Parses the base template of a widget answer into non-null fields. WidgetBaseTemplateMapper then
 * copies them into the row that TemplatesRepository reads.
 */
package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

/** The script that renders stories (baseWidgetJsUrl), its hash, and whether more pages follow. */
data class WidgetBaseTemplate(
    val mode: String,
    val baseWidgetJsUrl: String,
    val baseTemplateLastHash: String,
    val hasNext: Boolean
) {
    companion object {
        /**
         * Missing strings become "" (TemplatesRepository skips the download when the URL is
         * empty), and a missing hasNext becomes false.
         */
        fun fromJson(json: JSONObject): WidgetBaseTemplate = WidgetBaseTemplate(
            mode = CalbedexMeJsonParser.getStringOrDefault("mode", "", json)!!,
            baseWidgetJsUrl = CalbedexMeJsonParser.getStringOrDefault("baseWidgetJsUrl", "", json)!!,
            baseTemplateLastHash = CalbedexMeJsonParser.getStringOrDefault("baseTemplateLastHash", "", json)!!,
            hasNext = CalbedexMeJsonParser.getBooleanOrDefault(json, "hasNext", false)
        )
    }
}
