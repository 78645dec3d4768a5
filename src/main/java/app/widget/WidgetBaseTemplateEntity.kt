/*
 * Room table widgetBaseTemplate. The id defaults to 1, so rows built without an explicit id share
 * one primary key.
 */
package app.widget

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "widgetBaseTemplate")
data class WidgetBaseTemplateEntity(
    @PrimaryKey
    val id: Long = 1,
    val mode: String,
    val baseWidgetJsUrl: String,
    val baseTemplateLastHash: String,
)
