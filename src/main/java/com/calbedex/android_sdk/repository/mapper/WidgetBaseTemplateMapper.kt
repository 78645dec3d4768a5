/*
 * Copies a parsed base template into its database row, each field into the column of the same
 * name.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.network.model.WidgetBaseTemplate

internal class WidgetBaseTemplateMapper {
    /**
     * A straight copy; no field is checked or given a default.
     */
    fun map(template: WidgetBaseTemplate): WidgetBaseTemplateEntity = WidgetBaseTemplateEntity(
        mode = template.mode,
        baseWidgetJsUrl = template.baseWidgetJsUrl,
        baseTemplateLastHash = template.baseTemplateLastHash,
        hasNext = template.hasNext
    )
}
