package app.widget

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import java.util.Date

/**
 * Room row keyed by the widget id. Only tags and contentType declare a column default, an empty
 * string, and they are var so they can be changed after construction.
 */
@Entity(tableName = "widget")
data class WidgetEntity(
    @PrimaryKey
    val id: Long,
    val accountId: String?,
    val arrowStyle: String?,
    val autoplay: Boolean,
    val autoplayDelay: Int,
    val backgroundColor: String?,
    val itemEffect: String?,
    val name: String,
    val openLinksInModal: Boolean,
    val openLinksInModalDesktop: Boolean,
    val planName: String?,
    val published: Boolean,
    val showTitle: Boolean,
    val skipBookend: Boolean,
    @ColumnInfo(defaultValue = "")
    var tags: String,
    @ColumnInfo(defaultValue = "")
    var contentType: String,
    val defaultDirection: String?,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val widgetTitle: String?,
    val updatedAt: Date?,
    val additionalProps: String?,
    val gridColumnsCount: Int?,
)
