package com.calbedex.android_sdk.local

import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType

/**
 * What the host asks a widget for: the content type, the user's id on the host side (cuid) and up
 * to two audience segments.
 */
data class CalbedexMeWidgetConfig(
    val contentType: CalbedexMeWidgetContentType? = null,
    val cuid: String? = null,
    val primarySegment: Segment? = null,
    val secondarySegment: Segment? = null
) {
    /** A named list of segment values, e.g. tags=a,b. */
    data class Segment(val name: String, val values: List<String>) {
        fun toQueryString(): String? =
            if (values.isEmpty()) null else "$name=${values.joinToString(",")}"
    }
}
