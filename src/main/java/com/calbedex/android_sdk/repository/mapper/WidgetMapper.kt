/*
 * Copies a parsed widget into its database row, field by field under the same names.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.network.model.Widget

/** Turns the widget of an answer into its row; the caller sets the tags and content type. */
internal class WidgetMapper {
    /**
     * tags and contentType start as empty strings. itemOrientation, tiles, storyTextPosition,
     * configuration and adsConfig are not copied, so the row keeps none of them, and a new Widget
     * field reaches the database only once it is added here.
     */
    fun map(widget: Widget): WidgetEntity = WidgetEntity(
        id = widget.id, accountId = widget.accountId, arrowStyle = widget.arrowStyle,
        autoplay = widget.autoplay, autoplayDelay = widget.autoplayDelay,
        backgroundColor = widget.backgroundColor, itemEffect = widget.itemEffect, name = widget.name,
        openLinksInModal = widget.openLinksInModal,
        openLinksInModalDesktop = widget.openLinksInModalDesktop, planName = widget.planName,
        published = widget.published, showTitle = widget.showTitle, skipBookend = widget.skipBookend,
        tags = "", contentType = "", defaultDirection = widget.defaultDirection, type = widget.type,
        experienceType = widget.experienceType, widgetTitle = widget.widgetTitle,
        updatedAt = widget.updatedAt, additionalProps = widget.additionalProps,
        altCdnUrls = widget.altCdnUrls, gridColumnsCount = widget.gridColumnsCount,
        additionalPropsMobile = widget.additionalPropsMobile
    )
}
