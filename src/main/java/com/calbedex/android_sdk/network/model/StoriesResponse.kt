/*
 * Parses one page of a widget answer by handing the widget, each story and the baseTemplate object
 * to their own fromJson. Any part that is absent stays null.
 */
package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONException
import org.json.JSONObject

/** One page of a widget answer: the widget, its stories and the base template. */
data class StoriesResponse(
    val widget: Widget?,
    val stories: List<Story>?,
    val baseTemplate: WidgetBaseTemplate?
) {
    companion object {
        /**
         * A stories element that is not an object throws here. An empty array gives an empty list,
         * while a missing or non-array key gives null.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): StoriesResponse = StoriesResponse(
            widget = CalbedexMeJsonParser.getChildObject("widget", json)?.let { Widget.fromJson(it) },
            stories = json.optJSONArray("stories")?.let { array ->
                (0 until array.length()).map { Story.fromJson(array.getJSONObject(it)) }
            },
            baseTemplate = CalbedexMeJsonParser.getChildObject("baseTemplate", json)
                ?.let { WidgetBaseTemplate.fromJson(it) }
        )
    }
}
