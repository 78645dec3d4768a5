/*
 * Declares the Room database for the SDK's cached widgets and stories and hands out one shared
 * instance. Room builds the concrete subclass, which the builder finds by the class name plus
 * "_Impl", and the three DAO accessors return that subclass's DAO objects.
 */
package com.calbedex.android_sdk.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.calbedex.android_sdk.db.converter.DateConverter
import com.calbedex.android_sdk.db.dao.StoriesDao
import com.calbedex.android_sdk.db.dao.WidgetBaseTemplateDao
import com.calbedex.android_sdk.db.dao.WidgetDao
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.db.entity.WidgetEntity

/**
 * The SDK's Room database: widgets with their configuration, ad settings and fonts, stories with
 * their seen and presentation marks, and the widget base template. One instance per process.
 */
@Database(
    entities = [
        WidgetEntity::class, ConfigurationEntity::class, AdsConfigEntity::class, Font::class,
        StoryEntity::class, SeenEntity::class, PresentationEntity::class,
        WidgetBaseTemplateEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * DateConverter lets Date fields such as presentationDate be stored in SQLite columns.
 */
@TypeConverters(DateConverter::class)
internal abstract class StorifymeDatabase : RoomDatabase() {

    abstract fun widgetDao(): WidgetDao

    abstract fun storiesDao(): StoriesDao

    abstract fun widgetBaseTemplateDao(): WidgetBaseTemplateDao

    companion object {
        @Volatile
        private var instance: StorifymeDatabase? = null

        fun getInstance(context: Context): StorifymeDatabase =
            instance ?: synchronized(this) {
                // Checked again under the lock, so two threads racing past the first check build
                // only one database. The application context keeps the instance from holding an
                // activity. A version change without a migration drops and recreates every table.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    StorifymeDatabase::class.java,
                    "storifyme.db"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
    }
}
