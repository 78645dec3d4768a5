package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.db.relation.WidgetWithConfig

/**
 * Widgets with their configuration, ad settings and fonts. The raw reads and writes are Room's
 * (WidgetDao_Impl); the two calls the repository makes are built on them.
 */
@Dao
internal abstract class WidgetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRaw(widget: WidgetEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertConfiguration(config: ConfigurationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAdsConfig(adConfig: AdsConfigEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFonts(fonts: ArrayList<Font>)

    @Query("SELECT * FROM adConfigs WHERE widgetId = :widgetId")
    abstract fun getAdsConfig(widgetId: Long): AdsConfigEntity?

    @Query("SELECT * FROM widgets WHERE widgets.id = :id")
    abstract fun getWidgetWithConfigById(id: Long): WidgetWithConfig?

    @Query("DELETE FROM stories WHERE widgetId = :widgetId AND internalTags = :internalTags AND contentType = :contentType AND id NOT IN (:storyIds)")
    abstract fun deleteStoriesNotIn(widgetId: Long, internalTags: String, contentType: String, storyIds: List<Long>)

    /**
     * The widget stored under [widgetId], when it was saved for these tags, content type and
     * account; null otherwise.
     */
    fun getWidgetWithConfig(
        widgetId: Long,
        tags: String,
        contentType: String,
        accountId: String
    ): WidgetWithConfig? = getWidgetWithConfigById(widgetId)?.takeIf {
        val widget = it.widget
        widget != null && widget.tags == tags && widget.contentType == contentType &&
            (widget.accountId == null || widget.accountId == accountId)
    }

    /**
     * Writes a widget page 1 answer: the widget, its configuration, ad settings and fonts, and drops
     * the widget's stored stories (for its tags and content type) that are not among [storyIds],
     * the stories of the answer, which StoriesDao writes in the same transaction.
     */
    fun insertAll(
        widget: WidgetEntity,
        widgetConfig: ConfigurationEntity,
        storyIds: List<Long>,
        adsConfig: AdsConfigEntity?,
        fonts: List<Font>?
    ) {
        insertRaw(widget)
        deleteStoriesNotIn(widget.id, widget.tags, widget.contentType, storyIds)
        insertConfiguration(widgetConfig)
        adsConfig?.let { insertAdsConfig(it) }
        fonts?.let { insertFonts(ArrayList(it)) }
    }
}
