package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity

/** The single-row widget base template. */
@Dao
internal interface WidgetBaseTemplateDao {

    /** A null template (an answer without one) writes nothing. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWidgetBaseTemplate(template: WidgetBaseTemplateEntity?)

    @Query("SELECT * FROM widgetBaseTemplate LIMIT 1")
    fun getWidgetBaseTemplate(): WidgetBaseTemplateEntity?
}
