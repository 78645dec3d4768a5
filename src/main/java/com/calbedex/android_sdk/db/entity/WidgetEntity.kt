/*
 * Room row holding one widget's display and playback settings, such as autoplay, link handling,
 * layout, extra properties and alternate CDN URLs. tags and contentType are mutable, and
 * internalTags reads and writes tags, so changing either one changes the same stored value.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import java.util.Date

/**
 * Room cannot store the Date, List and Map fields directly, so they rely on type converters.
 */
@Entity
internal data class WidgetEntity(
    val id: Long,
    val accountId: String?,
    val arrowStyle: String?,
    val autoplay: Boolean,
    val autoplayDelay: Int,
    val backgroundColor: String?,
    val itemEffect: String?,
    val name: String?,
    val openLinksInModal: Boolean,
    val openLinksInModalDesktop: Boolean,
    val planName: String?,
    val published: Boolean,
    val showTitle: Boolean,
    val skipBookend: Boolean,
    var tags: String,
    var contentType: String,
    val defaultDirection: String?,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val widgetTitle: String?,
    val updatedAt: Date?,
    val additionalProps: String?,
    val altCdnUrls: Map<String, String>?,
    val gridColumnsCount: Int?,
    val additionalPropsMobile : List<String>?,
) {
    /** The tags the widget was loaded for, stored in the tags column. */
    var internalTags: String
        get() = tags
        set(value) { tags = value }
}
