package events

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/**
 * A tap on a screen's control, told by resource names: the screen's [screenName] (the entry name of its
 * title string), the control's [resourceName] (the entry name of its text) and the [text] the user saw.
 */
class ResourceTrackingEvent(
    val screenName: String,
    val resourceName: String,
    val text: String,
) : StrictAnalyticEvent("button_tap") {

    override fun getParameters(): Map<String, Any?> = mapOf(
        "screen_name" to screenName,
        "button_name" to resourceName,
        "button_text" to text,
    )
}
