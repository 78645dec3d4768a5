/*
 * Gives Room the concrete database: it creates the eight tables from fixed SQL, opens the file
 * through the configured SQLite open-helper factory, and hands out one object per DAO.
 * RoomOpenHelper calls the delegate's methods on create, open and destructive reset. TABLE_NAMES
 * and TABLES must name the same tables, because creation goes by TABLES while dropping, clearing
 * and invalidation tracking go by TABLE_NAMES. The DAO implementations take this instance and run
 * their statements through its transactions.
 */
package com.calbedex.android_sdk.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.calbedex.android_sdk.db.dao.StoriesDao
import com.calbedex.android_sdk.db.dao.StoriesDao_Impl
import com.calbedex.android_sdk.db.dao.WidgetBaseTemplateDao
import com.calbedex.android_sdk.db.dao.WidgetBaseTemplateDao_Impl
import com.calbedex.android_sdk.db.dao.WidgetDao
import com.calbedex.android_sdk.db.dao.WidgetDao_Impl

/**
 * Room's implementation of [StorifymeDatabase] (what Room's annotation processor writes; no
 * processor runs in this build). The tables follow the columns the DAOs bind and read.
 */
internal class StorifymeDatabase_Impl : StorifymeDatabase() {

    /**
     * Each DAO is built on first request and then reused, so every caller of this database shares
     * one object per DAO.
     */
    private val widgetDao: WidgetDao by lazy { WidgetDao_Impl(this) }
    private val storiesDao: StoriesDao by lazy { StoriesDao_Impl(this) }
    private val widgetBaseTemplateDao: WidgetBaseTemplateDao by lazy { WidgetBaseTemplateDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 matches the @Database version; RoomOpenHelper compares it with the file's
        // stored version to decide whether to create, migrate, or drop and recreate.
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Runs on first creation and after a destructive reset; IF NOT EXISTS keeps a
                // repeated run from failing on tables already present.
                TABLES.forEach { db.execSQL(it) }
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Runs when the stored version has no migration path, so all cached widgets,
                // stories and marks are lost; createAllTables then rebuilds the tables empty.
                TABLE_NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Hands the open connection to Room before the invalidation tracker sets itself up
                // on it.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            // Every file passes this check; no column layout is compared against TABLES.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }
        // The same IDENTITY_HASH is given as both the current hash and the legacy hash, which Room
        // stores in the file and checks on each open.
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
            .build()
        // The factory comes from the builder's configuration, so the framework SQLite helper is
        // used unless the builder was given another.
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    /**
     * The empty maps declare no views and no shadow tables; every name in TABLE_NAMES is tracked,
     * so writes to any table can notify Room observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLE_NAMES)

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            // All deletes run in one transaction. If any table fails, every table stays as it was,
            // because endTransaction in finally rolls back unless setTransactionSuccessful was
            // reached.
            beginTransaction()
            // DELETE removes only rows and keeps each table and its schema, so seen and
            // presentation marks go along with the stories.
            TABLE_NAMES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /**
     * Returns the lazily built object; repeated calls return the same one.
     */
    override fun widgetDao(): WidgetDao = widgetDao

    override fun storiesDao(): StoriesDao = storiesDao

    override fun widgetBaseTemplateDao(): WidgetBaseTemplateDao = widgetBaseTemplateDao

    private companion object {
        /**
         * Changing this value makes files written with the old value fail Room's identity check
         * when opened.
         */
        const val IDENTITY_HASH = "calbedex-storifyme-1"
        /**
         * Order does not matter to clearing or dropping, as no table in TABLES declares a foreign
         * key.
         */
        val TABLE_NAMES = arrayOf(
            "widgets", "configurations", "adConfigs", "fonts", "stories", "seen", "presentation",
            "widgetBaseTemplate"
        )
        /**
         * The stories key spans id, widgetId, internalTags and contentType, so one story can be
         * stored once per widget, tag set and content type. Seen and presentation are keyed by
         * storyId alone, so one mark covers all copies of a story.
         */
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER NOT NULL, `accountId` TEXT, `arrowStyle` TEXT, `autoplay` INTEGER NOT NULL, `autoplayDelay` INTEGER NOT NULL, `backgroundColor` TEXT, `itemEffect` TEXT, `name` TEXT, `openLinksInModal` INTEGER NOT NULL, `openLinksInModalDesktop` INTEGER NOT NULL, `planName` TEXT, `published` INTEGER NOT NULL, `showTitle` INTEGER NOT NULL, `skipBookend` INTEGER NOT NULL, `tags` TEXT, `contentType` TEXT, `defaultDirection` TEXT, `type` INTEGER, `experienceType` TEXT, `widgetTitle` TEXT, `updatedAt` INTEGER, `additionalProps` TEXT, `altCdnUrls` TEXT, `gridColumnsCount` INTEGER, `additionalPropsMobile` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `configurations` (`widgetId` INTEGER NOT NULL, `background` TEXT, `itemImgHeight` INTEGER NOT NULL, `itemImgWidth` INTEGER NOT NULL, `itemRadius` INTEGER NOT NULL, `itemRadiusUnit` TEXT, `itemFontSize` INTEGER NOT NULL, `itemColor` TEXT, `itemTextAlign` TEXT, `itemTitleShow` INTEGER NOT NULL, `itemBorderWidth` INTEGER NOT NULL, `itemBorderColor` TEXT, `itemBorderPadding` INTEGER NOT NULL, `itemOverlayColor` TEXT, `itemOverlayOpacity` INTEGER NOT NULL, `itemSeenOpacity` INTEGER NOT NULL, `itemSeenBorderColor` TEXT, `itemSeenBorderWidth` INTEGER NOT NULL, `itemMarkAsSeen` INTEGER NOT NULL, `itemLiveLabel` TEXT, `itemLiveBackground` TEXT, `itemLiveColor` TEXT, `itemLiveLabelSize` INTEGER NOT NULL, `itemLiveBorderWidth` INTEGER NOT NULL, `itemLiveBorderColor` TEXT, `itemLiveLabelPosition` TEXT, `itemNewLabelShow` INTEGER NOT NULL, `itemNewLabel` TEXT, `itemNewBackground` TEXT, `itemNewColor` TEXT, `itemNewLabelPosition` TEXT, `itemNewLabelSize` INTEGER NOT NULL, `borderRadius` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `borderColor` TEXT, `title` TEXT, `showTitle` INTEGER NOT NULL, `titleSize` INTEGER NOT NULL, `titleColor` TEXT, `storyTextPosition` TEXT, `verticalSpacing` INTEGER NOT NULL, `horizontalSpacing` INTEGER NOT NULL, `itemsGap` INTEGER NOT NULL, `headerBorderSize` INTEGER NOT NULL, `headerBorderColor` TEXT, `headerAlign` TEXT, `modalBackground` TEXT, `modalBtnWidth` INTEGER NOT NULL, `modalBtnHeight` INTEGER NOT NULL, `modalBtnBackground` TEXT, `modalBtnFill` TEXT, PRIMARY KEY(`widgetId`))",
            "CREATE TABLE IF NOT EXISTS `adConfigs` (`widgetId` INTEGER NOT NULL, `provider` TEXT, `startAdsAt` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `adLabel` TEXT, `adLabelBackground` TEXT, `adLabelColor` TEXT, `allowAdSkip` INTEGER NOT NULL, `minAutoAdvance` INTEGER NOT NULL, `adLabelFontSize` INTEGER NOT NULL, `adUnitPath` TEXT, PRIMARY KEY(`widgetId`))",
            "CREATE TABLE IF NOT EXISTS `fonts` (`widgetId` INTEGER NOT NULL, `configProperty` TEXT NOT NULL, `type` TEXT, `family` TEXT, `fontId` TEXT, PRIMARY KEY(`widgetId`, `configProperty`))",
            "CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `internalTags` TEXT NOT NULL, `tags` TEXT, `contentType` TEXT NOT NULL, `handle` TEXT, `name` TEXT, `url` TEXT, `live` INTEGER, `originalPoster` TEXT, `resizedPoster` TEXT, `thumbnail` TEXT, `posterPortrait` TEXT, `posterLandscape` TEXT, `posterSquare` TEXT, `content` TEXT, `deeplink` TEXT, `published` INTEGER, `publishedAt` INTEGER, `updatedAt` INTEGER, `storyType` TEXT, `position` INTEGER, `totalDuration` REAL, PRIMARY KEY(`id`, `widgetId`, `internalTags`, `contentType`))",
            "CREATE TABLE IF NOT EXISTS `seen` (`storyId` INTEGER NOT NULL, `seenAt` INTEGER, PRIMARY KEY(`storyId`))",
            "CREATE TABLE IF NOT EXISTS `presentation` (`storyId` INTEGER NOT NULL, `presentationDate` INTEGER, PRIMARY KEY(`storyId`))",
            "CREATE TABLE IF NOT EXISTS `widgetBaseTemplate` (`id` INTEGER NOT NULL, `mode` TEXT NOT NULL, `baseWidgetJsUrl` TEXT NOT NULL, `baseTemplateLastHash` TEXT NOT NULL, `hasNext` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
