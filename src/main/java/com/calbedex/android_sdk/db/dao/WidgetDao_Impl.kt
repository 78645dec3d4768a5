/*
 * Stores and loads widget rows and their related configuration, ad configuration and font rows,
 * converting between SQLite columns and entity objects through the database object given at
 * construction. Writes go through four insertion adapters built once in the init block. Each
 * adapter pairs an INSERT OR REPLACE statement with a bind method that turns entity fields into
 * positional parameters: booleans become 1 or 0, enums and positions become text, and dates, maps
 * and lists go through the converter fields. Reads open a cursor inside a transaction and map its
 * columns back through the same converters. The widget lookup first collects widget ids into
 * LongSparseArray maps, then has three batched fetch helpers fill those maps before it assembles
 * the result. Each overriding method begins a transaction, marks it successful only after its work
 * finishes without an exception, and ends it in a finally block.
 */
package com.calbedex.android_sdk.db.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import com.calbedex.android_sdk.db.StorifymeDatabase_Impl
import com.calbedex.android_sdk.db.converter.DateConverter
import com.calbedex.android_sdk.db.converter.LiveLabelPositionConverter
import com.calbedex.android_sdk.db.converter.StoryTextPositionConverter
import com.calbedex.android_sdk.db.converter.StringListConverter
import com.calbedex.android_sdk.db.converter.StringMapConverter
import com.calbedex.android_sdk.db.converter.TextAlignConverter
import com.calbedex.android_sdk.db.converter.TitleAlignConverter
import com.calbedex.android_sdk.db.converter.WidgetTypeOrientationConverter
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.db.relation.WidgetWithConfig
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.theme.TitleAlign
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

/**
 * Implements WidgetDao against the database passed in. Every converter and adapter field is
 * created once per instance and reused by every call. The bind methods and the fixed cursor
 * positions therefore have to stay in step with the column lists written in the SQL strings.
 */
@Suppress("UNCHECKED_CAST")
internal class WidgetDao_Impl(
  val __db: StorifymeDatabase_Impl
) : WidgetDao() {
  /**
   * Turns WidgetType into an Int for the type column and back again; the widget binder and
   * getWidgetWithConfigById use it.
   */
  val __WidgetTypeOrientationConverter: WidgetTypeOrientationConverter =
      WidgetTypeOrientationConverter()

  /**
   * Holds the DateConverter object itself rather than a new instance, so every DAO shares one
   * converter. It turns updatedAt into a nullable Long timestamp and back.
   */
  val __DateConverter: DateConverter = DateConverter

  /**
   * Also the shared StringMapConverter object. It is used only when reading, to turn altCdnUrls
   * JSON text back into a map; writing builds that JSON with JSONObject directly.
   */
  val __StringMapConverter: StringMapConverter = StringMapConverter

  /**
   * Reads additionalPropsMobile back from the comma-joined text that the widget binder writes with
   * joinToString.
   */
  val __StringListConverter: StringListConverter = StringListConverter()

  /**
   * Writes itemTextAlign as text and maps the stored text back to a nullable TextAlign when
   * configuration rows are read.
   */
  val __TextAlignConverter: TextAlignConverter = TextAlignConverter()

  /**
   * Serves both the live label position and the new label position of a configuration, in both
   * directions.
   */
  val __LiveLabelPositionConverter: LiveLabelPositionConverter = LiveLabelPositionConverter()

  /**
   * Converts storyTextPosition between its enum and its text form.
   */
  val __StoryTextPositionConverter: StoryTextPositionConverter = StoryTextPositionConverter()

  /**
   * Converts headerAlign between TitleAlign and text, for both binding and reading configuration
   * rows.
   */
  val __TitleAlignConverter: TitleAlignConverter = TitleAlignConverter()

  /**
   * The four adapter fields have no initializer because the init block below assigns them. Each
   * adapter's insert call binds an entity through that adapter's bind method and runs its
   * createQuery SQL.
   */
  val __insertionAdapterOfWidgetEntity: EntityInsertionAdapter<WidgetEntity>

  val __insertionAdapterOfConfigurationEntity: EntityInsertionAdapter<ConfigurationEntity>

  val __insertionAdapterOfAdsConfigEntity: EntityInsertionAdapter<AdsConfigEntity>

  val __insertionAdapterOfFont: EntityInsertionAdapter<Font>

  init {
    // Widget rows have 25 columns, bound by position in the order of the column list. A column
    // added to the SQL needs its bind call at the matching index, and the same column must be
    // added to the select in getWidgetWithConfigById.
    this.__insertionAdapterOfWidgetEntity = object : EntityInsertionAdapter<WidgetEntity>(__db) {
      // INSERT OR REPLACE makes SQLite delete any existing row that clashes with the new one on a
      // primary key or unique constraint, then insert the new row. Stored values are replaced, not
      // merged, so fields left unset in the entity overwrite what was there.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `widgets` (`id`,`accountId`,`arrowStyle`,`autoplay`,`autoplayDelay`,`backgroundColor`,`itemEffect`,`name`,`openLinksInModal`,`openLinksInModalDesktop`,`planName`,`published`,`showTitle`,`skipBookend`,`tags`,`contentType`,`defaultDirection`,`type`,`experienceType`,`widgetTitle`,`updatedAt`,`additionalProps`,`altCdnUrls`,`gridColumnsCount`,`additionalPropsMobile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes start at 1. Nullable text fields bind SQL NULL rather than an empty
      // string, and the reader turns that NULL back into null.
      public override fun bind(statement: SupportSQLiteStatement, entity: WidgetEntity) {
        // id is a non-null Long, so it is bound directly with no NULL branch.
        statement.bindLong(1, entity.id)
        if (entity.accountId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.accountId)
        }
        if (entity.arrowStyle == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.arrowStyle)
        }
        // Booleans are stored as 1 or 0. The reader treats any non-zero value as true, so a stored
        // 2 would also read back as true.
        val _tmp: Int = if (entity.autoplay) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // Int fields such as autoplayDelay are widened to Long because SQLite binds integers only
        // as 64-bit values.
        statement.bindLong(5, entity.autoplayDelay.toLong())
        if (entity.backgroundColor == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.backgroundColor)
        }
        if (entity.itemEffect == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.itemEffect)
        }
        if (entity.name == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.name)
        }
        val _tmp_1: Int = if (entity.openLinksInModal) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.openLinksInModalDesktop) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        if (entity.planName == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.planName)
        }
        val _tmp_3: Int = if (entity.published) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.showTitle) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.skipBookend) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        if (entity.tags == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.tags)
        }
        if (entity.contentType == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.contentType)
        }
        if (entity.defaultDirection == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.defaultDirection)
        }
        // The converter returns a non-null Int, so column 18 is never NULL. The reader relies on
        // this and calls getInt without a null check.
        val _tmp_6: Int = __WidgetTypeOrientationConverter.fromWidgetType(entity.type)
        statement.bindLong(18, _tmp_6.toLong())
        // experienceType is stored as its enum name, for example SHORTS, and read back by
        // __WidgetExperienceType_stringToEnum.
        if (entity.experienceType == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, __WidgetExperienceType_enumToString(entity.experienceType))
        }
        if (entity.widgetTitle == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.widgetTitle)
        }
        // The Date goes through the converter first. A null timestamp from the converter is stored
        // as NULL; any other value is stored as that Long.
        val _tmp_7: Long? = __DateConverter.dateToTimestamp(entity.updatedAt)
        if (_tmp_7 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_7.toLong())
        }
        if (entity.additionalProps == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, entity.additionalProps)
        }
        // A null map is written as the JSON text {} rather than NULL, so this column is never NULL
        // after an insert. A map from a to b is stored as {"a":"b"}.
        val _tmp_8: String = JSONObject(entity.altCdnUrls ?: emptyMap<String, String>()).toString()
        statement.bindString(23, _tmp_8)
        // gridColumnsCount keeps null as NULL, so the reader can return null instead of 0.
        if (entity.gridColumnsCount == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, entity.gridColumnsCount.toLong())
        }
        // The list is joined with commas, so [x, y] is stored as x,y. An empty list is stored as
        // an empty string, not NULL; only a null list gives NULL.
        val _tmp_9: String? = entity.additionalPropsMobile?.joinToString(",")
        if (_tmp_9 == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmp_9)
        }
      }
    }
    // Configuration rows have 51 columns keyed by widgetId. They are bound positionally in the
    // order of the column list, which is also the order of the fixed cursor positions 0 to 50 in
    // the configuration fetch helper.
    this.__insertionAdapterOfConfigurationEntity = object :
        EntityInsertionAdapter<ConfigurationEntity>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `configurations` (`widgetId`,`background`,`itemImgHeight`,`itemImgWidth`,`itemRadius`,`itemRadiusUnit`,`itemFontSize`,`itemColor`,`itemTextAlign`,`itemTitleShow`,`itemBorderWidth`,`itemBorderColor`,`itemBorderPadding`,`itemOverlayColor`,`itemOverlayOpacity`,`itemSeenOpacity`,`itemSeenBorderColor`,`itemSeenBorderWidth`,`itemMarkAsSeen`,`itemLiveLabel`,`itemLiveBackground`,`itemLiveColor`,`itemLiveLabelSize`,`itemLiveBorderWidth`,`itemLiveBorderColor`,`itemLiveLabelPosition`,`itemNewLabelShow`,`itemNewLabel`,`itemNewBackground`,`itemNewColor`,`itemNewLabelPosition`,`itemNewLabelSize`,`borderRadius`,`borderWidth`,`borderColor`,`title`,`showTitle`,`titleSize`,`titleColor`,`storyTextPosition`,`verticalSpacing`,`horizontalSpacing`,`itemsGap`,`headerBorderSize`,`headerBorderColor`,`headerAlign`,`modalBackground`,`modalBtnWidth`,`modalBtnHeight`,`modalBtnBackground`,`modalBtnFill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: ConfigurationEntity) {
        // widgetId ties the configuration to its widget, and the fetch helper groups configuration
        // rows by this column.
        statement.bindLong(1, entity.widgetId)
        if (entity.background == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.background)
        }
        // The Int size and spacing fields are bound as Long with no NULL branch, so those columns
        // always hold a number.
        statement.bindLong(3, entity.itemImgHeight.toLong())
        statement.bindLong(4, entity.itemImgWidth.toLong())
        statement.bindLong(5, entity.itemRadius.toLong())
        if (entity.itemRadiusUnit == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.itemRadiusUnit)
        }
        statement.bindLong(7, entity.itemFontSize.toLong())
        if (entity.itemColor == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.itemColor)
        }
        // itemTextAlign is bound with bindString and has no NULL branch, so fromTextAlign must
        // return a non-null String for every TextAlign it receives.
        statement.bindString(9, __TextAlignConverter.fromTextAlign(entity.itemTextAlign))
        val _tmp: Int = if (entity.itemTitleShow) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.itemBorderWidth.toLong())
        if (entity.itemBorderColor == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.itemBorderColor)
        }
        statement.bindLong(13, entity.itemBorderPadding.toLong())
        if (entity.itemOverlayColor == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.itemOverlayColor)
        }
        statement.bindLong(15, entity.itemOverlayOpacity.toLong())
        statement.bindLong(16, entity.itemSeenOpacity.toLong())
        if (entity.itemSeenBorderColor == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.itemSeenBorderColor)
        }
        statement.bindLong(18, entity.itemSeenBorderWidth.toLong())
        val _tmp_1: Int = if (entity.itemMarkAsSeen) 1 else 0
        statement.bindLong(19, _tmp_1.toLong())
        if (entity.itemLiveLabel == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.itemLiveLabel)
        }
        if (entity.itemLiveBackground == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.itemLiveBackground)
        }
        if (entity.itemLiveColor == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, entity.itemLiveColor)
        }
        statement.bindLong(23, entity.itemLiveLabelSize.toLong())
        statement.bindLong(24, entity.itemLiveBorderWidth.toLong())
        if (entity.itemLiveBorderColor == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, entity.itemLiveBorderColor)
        }
        // The live and new label positions both use liveLabelPosition. A null position is written
        // as NULL without calling the converter at all.
        val _tmp_2: String? = entity.itemLiveLabelPosition?.let { __LiveLabelPositionConverter.liveLabelPosition(it) }
        if (_tmp_2 == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, _tmp_2)
        }
        val _tmp_3: Int = if (entity.itemNewLabelShow) 1 else 0
        statement.bindLong(27, _tmp_3.toLong())
        if (entity.itemNewLabel == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, entity.itemNewLabel)
        }
        if (entity.itemNewBackground == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, entity.itemNewBackground)
        }
        if (entity.itemNewColor == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, entity.itemNewColor)
        }
        val _tmp_4: String? = entity.itemNewLabelPosition?.let {
            __LiveLabelPositionConverter.liveLabelPosition(it) }
        if (_tmp_4 == null) {
          statement.bindNull(31)
        } else {
          statement.bindString(31, _tmp_4)
        }
        statement.bindLong(32, entity.itemNewLabelSize.toLong())
        statement.bindLong(33, entity.borderRadius.toLong())
        statement.bindLong(34, entity.borderWidth.toLong())
        if (entity.borderColor == null) {
          statement.bindNull(35)
        } else {
          statement.bindString(35, entity.borderColor)
        }
        if (entity.title == null) {
          statement.bindNull(36)
        } else {
          statement.bindString(36, entity.title)
        }
        val _tmp_5: Int = if (entity.showTitle) 1 else 0
        statement.bindLong(37, _tmp_5.toLong())
        statement.bindLong(38, entity.titleSize.toLong())
        if (entity.titleColor == null) {
          statement.bindNull(39)
        } else {
          statement.bindString(39, entity.titleColor)
        }
        // storyTextPosition follows the same pattern as the label positions: NULL when unset,
        // otherwise the converter's text.
        val _tmp_6: String? = entity.storyTextPosition?.let { __StoryTextPositionConverter.storyTextPosition(it) }
        if (_tmp_6 == null) {
          statement.bindNull(40)
        } else {
          statement.bindString(40, _tmp_6)
        }
        statement.bindLong(41, entity.verticalSpacing.toLong())
        statement.bindLong(42, entity.horizontalSpacing.toLong())
        statement.bindLong(43, entity.itemsGap.toLong())
        statement.bindLong(44, entity.headerBorderSize.toLong())
        if (entity.headerBorderColor == null) {
          statement.bindNull(45)
        } else {
          statement.bindString(45, entity.headerBorderColor)
        }
        // headerAlign has no NULL branch, like itemTextAlign, so the TitleAlign converter must
        // always produce text.
        statement.bindString(46, __TitleAlignConverter.fromTextAlign(entity.headerAlign))
        if (entity.modalBackground == null) {
          statement.bindNull(47)
        } else {
          statement.bindString(47, entity.modalBackground)
        }
        statement.bindLong(48, entity.modalBtnWidth.toLong())
        statement.bindLong(49, entity.modalBtnHeight.toLong())
        if (entity.modalBtnBackground == null) {
          statement.bindNull(50)
        } else {
          statement.bindString(50, entity.modalBtnBackground)
        }
        if (entity.modalBtnFill == null) {
          statement.bindNull(51)
        } else {
          statement.bindString(51, entity.modalBtnFill)
        }
      }
    }
    // Ad configuration rows have 13 columns keyed by widgetId, bound in the same order as the
    // select list used by getAdsConfig's column lookups and the ad fetch helper's fixed positions.
    this.__insertionAdapterOfAdsConfigEntity = object :
        EntityInsertionAdapter<AdsConfigEntity>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `adConfigs` (`widgetId`,`provider`,`startAdsAt`,`frequency`,`maxCount`,`enabled`,`adLabel`,`adLabelBackground`,`adLabelColor`,`allowAdSkip`,`minAutoAdvance`,`adLabelFontSize`,`adUnitPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: AdsConfigEntity) {
        statement.bindLong(1, entity.widgetId)
        // provider is stored as its enum name, for example ADSENSE, or as NULL when unset. Reading
        // relies on these exact names.
        val _tmp: String? = entity.provider?.let { __AdsConfigProvider_enumToString(it) }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindLong(3, entity.startAdsAt.toLong())
        statement.bindLong(4, entity.frequency.toLong())
        statement.bindLong(5, entity.maxCount.toLong())
        val _tmp_1: Int = if (entity.enabled) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        if (entity.adLabel == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.adLabel)
        }
        if (entity.adLabelBackground == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.adLabelBackground)
        }
        if (entity.adLabelColor == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.adLabelColor)
        }
        val _tmp_2: Int = if (entity.allowAdSkip) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        statement.bindLong(11, entity.minAutoAdvance.toLong())
        statement.bindLong(12, entity.adLabelFontSize.toLong())
        if (entity.adUnitPath == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.adUnitPath)
        }
      }
    }
    // Font rows are bound by position. The entity field subject fills configProperty, fontColor
    // fills type, fontFamily fills family, and fontWeight fills fontId.
    this.__insertionAdapterOfFont = object : EntityInsertionAdapter<Font>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `fonts` (`widgetId`,`configProperty`,`type`,`family`,`fontId`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: Font) {
        statement.bindLong(1, entity.widgetId)
        if (entity.subject == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.subject)
        }
        if (entity.fontColor == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.fontColor)
        }
        if (entity.fontFamily == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.fontFamily)
        }
        if (entity.fontWeight == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.fontWeight)
        }
      }
    }
  }

  /**
   * setTransactionSuccessful() is skipped when the insert throws, while endTransaction() in finally always runs.
   */
  public override fun insertRaw(widget: WidgetEntity) {
    // A caller that already holds a transaction makes this a nested transaction. On Android the
    // insert then commits or rolls back together with the outer transaction rather than on its
    // own.
    __db.beginTransaction()
    try {
      __insertionAdapterOfWidgetEntity.insert(widget)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same pattern as insertRaw: setTransactionSuccessful() only on success, endTransaction() always.
   */
  public override fun insertConfiguration(config: ConfigurationEntity) {
    // Any configuration row that clashes on a key is replaced through the configuration adapter's
    // INSERT OR REPLACE.
    __db.beginTransaction()
    try {
      __insertionAdapterOfConfigurationEntity.insert(config)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same pattern as insertRaw: setTransactionSuccessful() only on success, endTransaction() always.
   */
  public override fun insertAdsConfig(adConfig: AdsConfigEntity) {
    // Any ad configuration row that clashes on a key is replaced through the ad adapter's INSERT
    // OR REPLACE.
    __db.beginTransaction()
    try {
      __insertionAdapterOfAdsConfigEntity.insert(adConfig)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * All fonts go through one adapter call between the same beginTransaction() and setTransactionSuccessful(). An exception on any font
   * skips setTransactionSuccessful() for the whole list.
   */
  public override fun insertFonts(fonts: ArrayList<Font>) {
    // An empty list executes no insert but still begins and commits an empty transaction.
    __db.beginTransaction()
    try {
      __insertionAdapterOfFont.insert(fonts)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes the widget's stories for one tag set and content type whose ids are not in storyIds.
   */
  public override fun deleteStoriesNotIn(widgetId: Long, internalTags: String, contentType: String, storyIds: List<Long>) {
    // Room checks that this blocking call is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM stories WHERE widgetId = ? AND internalTags = ? AND contentType = ? AND id NOT IN (")
    // One placeholder is added per id. For storyIds [7, 9] the SQL ends with id NOT IN (?,?), and
    // the ids are bound at indexes 4 and 5. An empty list leaves the parentheses empty, which
    // SQLite accepts, so every story matching the first three conditions is deleted.
    appendPlaceholders(_stringBuilder, storyIds.size)
    _stringBuilder.append(")")
    // The statement is compiled on each call because its placeholder count depends on
    // storyIds.size. It is compiled and bound before the transaction begins, and only executed
    // inside it.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
    _stmt.bindLong(1, widgetId)
    _stmt.bindString(2, internalTags)
    _stmt.bindString(3, contentType)
    // Numbering continues from 4 because positions 1 to 3 hold widgetId, internalTags and
    // contentType.
    var _argIndex: Int = 4
    for (_item: Long in storyIds) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the ad configuration of one widget, or null when no row has that widgetId. If several
   * rows match, only the first cursor row is mapped. Column positions are looked up by name, so
   * they do not depend on the table's column order.
   */
  public override fun getAdsConfig(widgetId: Long): AdsConfigEntity? {
    val _sql: String = "SELECT * FROM adConfigs WHERE widgetId = ?"
    // acquire takes the SQL and its parameter count, here 1. The query object goes back to Room's
    // pool through release in the inner finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, widgetId)
    __db.beginTransaction()
    try {
      val _result: AdsConfigEntity?
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // getColumnIndexOrThrow throws if the result lacks a column, before any row is read. That
        // exception still passes through both finally blocks, so the cursor is closed and the
        // transaction is ended.
        val _cursorIndexOfWidgetId: Int = getColumnIndexOrThrow(_cursor, "widgetId")
        val _cursorIndexOfProvider: Int = getColumnIndexOrThrow(_cursor, "provider")
        val _cursorIndexOfStartAdsAt: Int = getColumnIndexOrThrow(_cursor, "startAdsAt")
        val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
        val _cursorIndexOfMaxCount: Int = getColumnIndexOrThrow(_cursor, "maxCount")
        val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_cursor, "enabled")
        val _cursorIndexOfAdLabel: Int = getColumnIndexOrThrow(_cursor, "adLabel")
        val _cursorIndexOfAdLabelBackground: Int = getColumnIndexOrThrow(_cursor, "adLabelBackground")
        val _cursorIndexOfAdLabelColor: Int = getColumnIndexOrThrow(_cursor, "adLabelColor")
        val _cursorIndexOfAllowAdSkip: Int = getColumnIndexOrThrow(_cursor, "allowAdSkip")
        val _cursorIndexOfMinAutoAdvance: Int = getColumnIndexOrThrow(_cursor, "minAutoAdvance")
        val _cursorIndexOfAdLabelFontSize: Int = getColumnIndexOrThrow(_cursor, "adLabelFontSize")
        val _cursorIndexOfAdUnitPath: Int = getColumnIndexOrThrow(_cursor, "adUnitPath")
        // moveToFirst returns false on an empty result, and that gives the null result.
        if (_cursor.moveToFirst()) {
          val _tmpWidgetId: Long
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
          val _tmpProvider: AdsConfigProvider?
          val _tmp: String? = _cursor.getString(_cursorIndexOfProvider)
          if (_tmp == null) {
            _tmpProvider = null
          } else {
            _tmpProvider = __AdsConfigProvider_stringToEnum(_tmp)
          }
          val _tmpStartAdsAt: Int
          _tmpStartAdsAt = _cursor.getInt(_cursorIndexOfStartAdsAt)
          val _tmpFrequency: Int
          _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency)
          val _tmpMaxCount: Int
          _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount)
          val _tmpEnabled: Boolean
          // A stored 1 or 0 becomes true or false; any other non-zero value also reads as true.
          _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0
          val _tmpAdLabel: String?
          if (_cursor.isNull(_cursorIndexOfAdLabel)) {
            _tmpAdLabel = null
          } else {
            _tmpAdLabel = _cursor.getString(_cursorIndexOfAdLabel)
          }
          val _tmpAdLabelBackground: String?
          if (_cursor.isNull(_cursorIndexOfAdLabelBackground)) {
            _tmpAdLabelBackground = null
          } else {
            _tmpAdLabelBackground = _cursor.getString(_cursorIndexOfAdLabelBackground)
          }
          val _tmpAdLabelColor: String?
          if (_cursor.isNull(_cursorIndexOfAdLabelColor)) {
            _tmpAdLabelColor = null
          } else {
            _tmpAdLabelColor = _cursor.getString(_cursorIndexOfAdLabelColor)
          }
          val _tmpAllowAdSkip: Boolean
          _tmpAllowAdSkip = _cursor.getInt(_cursorIndexOfAllowAdSkip) != 0
          val _tmpMinAutoAdvance: Int
          _tmpMinAutoAdvance = _cursor.getInt(_cursorIndexOfMinAutoAdvance)
          val _tmpAdLabelFontSize: Int
          _tmpAdLabelFontSize = _cursor.getInt(_cursorIndexOfAdLabelFontSize)
          val _tmpAdUnitPath: String?
          if (_cursor.isNull(_cursorIndexOfAdUnitPath)) {
            _tmpAdUnitPath = null
          } else {
            _tmpAdUnitPath = _cursor.getString(_cursorIndexOfAdUnitPath)
          }
          _result = AdsConfigEntity(_tmpWidgetId,_tmpProvider,_tmpStartAdsAt,_tmpFrequency,_tmpMaxCount,_tmpEnabled,_tmpAdLabel,_tmpAdLabelBackground,_tmpAdLabelColor,_tmpAllowAdSkip,_tmpMinAutoAdvance,_tmpAdLabelFontSize,_tmpAdUnitPath)
        } else {
          _result = null
        }
        // setTransactionSuccessful() is reached only after the row is fully mapped. An exception while mapping skips it,
        // and the finally blocks still run.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed before the statement, and both before endTransaction() in the outer finally.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Loads one widget by id, together with its configuration, ad configuration and fonts, as a
   * WidgetWithConfig, or returns null when no row matches. The widget query and the three relation
   * queries all run inside one transaction, so they see the same database state.
   */
  public override fun getWidgetWithConfigById(id: Long): WidgetWithConfig? {
    // Each column alias repeats the plain column name, so the getColumnIndexOrThrow lookups below
    // find the columns by name.
    val _sql: String =
        "SELECT `widgets`.`id` AS `id`, `widgets`.`accountId` AS `accountId`, `widgets`.`arrowStyle` AS `arrowStyle`, `widgets`.`autoplay` AS `autoplay`, `widgets`.`autoplayDelay` AS `autoplayDelay`, `widgets`.`backgroundColor` AS `backgroundColor`, `widgets`.`itemEffect` AS `itemEffect`, `widgets`.`name` AS `name`, `widgets`.`openLinksInModal` AS `openLinksInModal`, `widgets`.`openLinksInModalDesktop` AS `openLinksInModalDesktop`, `widgets`.`planName` AS `planName`, `widgets`.`published` AS `published`, `widgets`.`showTitle` AS `showTitle`, `widgets`.`skipBookend` AS `skipBookend`, `widgets`.`tags` AS `tags`, `widgets`.`contentType` AS `contentType`, `widgets`.`defaultDirection` AS `defaultDirection`, `widgets`.`type` AS `type`, `widgets`.`experienceType` AS `experienceType`, `widgets`.`widgetTitle` AS `widgetTitle`, `widgets`.`updatedAt` AS `updatedAt`, `widgets`.`additionalProps` AS `additionalProps`, `widgets`.`altCdnUrls` AS `altCdnUrls`, `widgets`.`gridColumnsCount` AS `gridColumnsCount`, `widgets`.`additionalPropsMobile` AS `additionalPropsMobile` FROM `widgets`  WHERE `widgets`.`id` = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    __db.beginTransaction()
    try {
      val _result: WidgetWithConfig?
      val _cursor: Cursor = query(__db, _statement, true, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
        val _cursorIndexOfArrowStyle: Int = getColumnIndexOrThrow(_cursor, "arrowStyle")
        val _cursorIndexOfAutoplay: Int = getColumnIndexOrThrow(_cursor, "autoplay")
        val _cursorIndexOfAutoplayDelay: Int = getColumnIndexOrThrow(_cursor, "autoplayDelay")
        val _cursorIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "backgroundColor")
        val _cursorIndexOfItemEffect: Int = getColumnIndexOrThrow(_cursor, "itemEffect")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfOpenLinksInModal: Int = getColumnIndexOrThrow(_cursor, "openLinksInModal")
        val _cursorIndexOfOpenLinksInModalDesktop: Int = getColumnIndexOrThrow(_cursor,
            "openLinksInModalDesktop")
        val _cursorIndexOfPlanName: Int = getColumnIndexOrThrow(_cursor, "planName")
        val _cursorIndexOfPublished: Int = getColumnIndexOrThrow(_cursor, "published")
        val _cursorIndexOfShowTitle: Int = getColumnIndexOrThrow(_cursor, "showTitle")
        val _cursorIndexOfSkipBookend: Int = getColumnIndexOrThrow(_cursor, "skipBookend")
        val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
        val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "contentType")
        val _cursorIndexOfDefaultDirection: Int = getColumnIndexOrThrow(_cursor, "defaultDirection")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfExperienceType: Int = getColumnIndexOrThrow(_cursor, "experienceType")
        val _cursorIndexOfWidgetTitle: Int = getColumnIndexOrThrow(_cursor, "widgetTitle")
        val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
        val _cursorIndexOfAdditionalProps: Int = getColumnIndexOrThrow(_cursor, "additionalProps")
        val _cursorIndexOfAltCdnUrls: Int = getColumnIndexOrThrow(_cursor, "altCdnUrls")
        val _cursorIndexOfGridColumnsCount: Int = getColumnIndexOrThrow(_cursor, "gridColumnsCount")
        val _cursorIndexOfAdditionalPropsMobile: Int = getColumnIndexOrThrow(_cursor, "additionalPropsMobile")
        // There is one map per relation, keyed by widget id. Configuration and ad entries start as
        // null and stay null when no related row exists. Each font entry starts as an empty list
        // that the font fetch appends to.
        val _collectionConfig: LongSparseArray<ConfigurationEntity?> = LongSparseArray<ConfigurationEntity?>()
        val _collectionAdConfigs: LongSparseArray<AdsConfigEntity?> = LongSparseArray<AdsConfigEntity?>()
        val _collectionFonts: LongSparseArray<ArrayList<Font>?> = LongSparseArray<ArrayList<Font>?>()
        // The first pass collects the id of every row before any related rows are fetched. Each
        // relation then needs only one query per batch of up to 999 ids.
        while (_cursor.moveToNext()) {
          val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
          _collectionConfig.put(_tmpKey, null)
          val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfId)
          _collectionAdConfigs.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _cursor.getLong(_cursorIndexOfId)
          // The get check keeps an existing list when the same id appears on more than one row, so
          // collected fonts are not reset to an empty list.
          if (_collectionFonts.get(_tmpKey_2) == null) {
            val _tmpKey_3: Long = _cursor.getLong(_cursorIndexOfId)
            _collectionFonts.put(_tmpKey_3, ArrayList<Font>())
          }
        }
        // Rewinds the cursor after the key pass. The build step below repositions with moveToFirst
        // and turns only the first row into the result.
        _cursor.moveToPosition(-1)
        // The relations are fetched after the key pass and before the widget row is mapped, so the
        // lookups further down find the maps already filled.
        __fetchRelationshipconfigurationsAscomCalbedexAndroidSdkDbEntityConfigurationEntity(_collectionConfig)
        __fetchRelationshipadConfigsAscomCalbedexAndroidSdkDbEntityAdsConfigEntity(_collectionAdConfigs)
        __fetchRelationshipfontsAscomCalbedexAndroidSdkDbEntityFont(_collectionFonts)
        // A query by an id that matches nothing leaves the cursor empty, and the result is null.
        if (_cursor.moveToFirst()) {
          val _tmp: WidgetEntity?
          val _tmpId: Long
          // Only when every column of the row is NULL does the widget become null; the
          // WidgetWithConfig is then still built from the related maps.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId)
              && _cursor.isNull(_cursorIndexOfArrowStyle) && _cursor.isNull(_cursorIndexOfAutoplay)
              && _cursor.isNull(_cursorIndexOfAutoplayDelay)
              && _cursor.isNull(_cursorIndexOfBackgroundColor)
              && _cursor.isNull(_cursorIndexOfItemEffect) && _cursor.isNull(_cursorIndexOfName)
              && _cursor.isNull(_cursorIndexOfOpenLinksInModal)
              && _cursor.isNull(_cursorIndexOfOpenLinksInModalDesktop)
              && _cursor.isNull(_cursorIndexOfPlanName) && _cursor.isNull(_cursorIndexOfPublished)
              && _cursor.isNull(_cursorIndexOfShowTitle)
              && _cursor.isNull(_cursorIndexOfSkipBookend) && _cursor.isNull(_cursorIndexOfTags)
              && _cursor.isNull(_cursorIndexOfContentType)
              && _cursor.isNull(_cursorIndexOfDefaultDirection) && _cursor.isNull(_cursorIndexOfType)
              && _cursor.isNull(_cursorIndexOfExperienceType)
              && _cursor.isNull(_cursorIndexOfWidgetTitle) && _cursor.isNull(_cursorIndexOfUpdatedAt)
              && _cursor.isNull(_cursorIndexOfAdditionalProps)
              && _cursor.isNull(_cursorIndexOfAltCdnUrls)
              && _cursor.isNull(_cursorIndexOfGridColumnsCount)
              && _cursor.isNull(_cursorIndexOfAdditionalPropsMobile)) {
            _tmp = null
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAccountId: String?
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId)
            }
            val _tmpArrowStyle: String?
            if (_cursor.isNull(_cursorIndexOfArrowStyle)) {
              _tmpArrowStyle = null
            } else {
              _tmpArrowStyle = _cursor.getString(_cursorIndexOfArrowStyle)
            }
            val _tmpAutoplay: Boolean
            _tmpAutoplay = _cursor.getInt(_cursorIndexOfAutoplay) != 0
            val _tmpAutoplayDelay: Int
            _tmpAutoplayDelay = _cursor.getInt(_cursorIndexOfAutoplayDelay)
            val _tmpBackgroundColor: String?
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
            }
            val _tmpItemEffect: String?
            if (_cursor.isNull(_cursorIndexOfItemEffect)) {
              _tmpItemEffect = null
            } else {
              _tmpItemEffect = _cursor.getString(_cursorIndexOfItemEffect)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpOpenLinksInModal: Boolean
            _tmpOpenLinksInModal = _cursor.getInt(_cursorIndexOfOpenLinksInModal) != 0
            val _tmpOpenLinksInModalDesktop: Boolean
            _tmpOpenLinksInModalDesktop = _cursor.getInt(_cursorIndexOfOpenLinksInModalDesktop) != 0
            val _tmpPlanName: String?
            if (_cursor.isNull(_cursorIndexOfPlanName)) {
              _tmpPlanName = null
            } else {
              _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName)
            }
            val _tmpPublished: Boolean
            _tmpPublished = _cursor.getInt(_cursorIndexOfPublished) != 0
            val _tmpShowTitle: Boolean
            _tmpShowTitle = _cursor.getInt(_cursorIndexOfShowTitle) != 0
            val _tmpSkipBookend: Boolean
            _tmpSkipBookend = _cursor.getInt(_cursorIndexOfSkipBookend) != 0
            val _tmpTags: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags)
            }
            val _tmpContentType: String?
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
            }
            val _tmpDefaultDirection: String?
            if (_cursor.isNull(_cursorIndexOfDefaultDirection)) {
              _tmpDefaultDirection = null
            } else {
              _tmpDefaultDirection = _cursor.getString(_cursorIndexOfDefaultDirection)
            }
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfType)
            // type is read with getInt and no null check, which matches the binder, since it never
            // writes NULL there.
            val _tmpType: WidgetType = __WidgetTypeOrientationConverter.toWidgetType(_tmp_1)
            // The column text goes straight to the string-to-enum helper. That helper returns null
            // for a null value and throws for text other than STORY or SHORTS.
            val _tmpExperienceType: WidgetExperienceType?
            _tmpExperienceType =
                __WidgetExperienceType_stringToEnum(_cursor.getString(_cursorIndexOfExperienceType))
            val _tmpWidgetTitle: String?
            if (_cursor.isNull(_cursorIndexOfWidgetTitle)) {
              _tmpWidgetTitle = null
            } else {
              _tmpWidgetTitle = _cursor.getString(_cursorIndexOfWidgetTitle)
            }
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt)
            }
            // The timestamp is passed to the converter even when it is null, so the converter
            // alone decides what a missing date becomes.
            val _tmpUpdatedAt: Date? = __DateConverter.fromTimestamp(_tmp_2)
            val _tmpAdditionalProps: String?
            if (_cursor.isNull(_cursorIndexOfAdditionalProps)) {
              _tmpAdditionalProps = null
            } else {
              _tmpAdditionalProps = _cursor.getString(_cursorIndexOfAdditionalProps)
            }
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAltCdnUrls)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAltCdnUrls)
            }
            // Only non-null JSON text reaches fromJsonToMap; a NULL column leaves altCdnUrls null.
            val _tmpAltCdnUrls: Map<String, String>? = _tmp_3?.let { __StringMapConverter.fromJsonToMap(it) }
            val _tmpGridColumnsCount: Int?
            if (_cursor.isNull(_cursorIndexOfGridColumnsCount)) {
              _tmpGridColumnsCount = null
            } else {
              _tmpGridColumnsCount = _cursor.getInt(_cursorIndexOfGridColumnsCount)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfAdditionalPropsMobile)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAdditionalPropsMobile)
            }
            // Unlike altCdnUrls, a null string is passed straight to fromCommaSeparated, so that
            // converter decides the result for a missing value.
            val _tmpAdditionalPropsMobile: List<String>? =
                __StringListConverter.fromCommaSeparated(_tmp_4)
            // NULL tags and contentType are replaced with empty strings, so the entity always
            // receives non-null values for those two fields.
            _tmp = WidgetEntity(_tmpId,_tmpAccountId,_tmpArrowStyle,_tmpAutoplay,_tmpAutoplayDelay,_tmpBackgroundColor,_tmpItemEffect,_tmpName,_tmpOpenLinksInModal,_tmpOpenLinksInModalDesktop,_tmpPlanName,_tmpPublished,_tmpShowTitle,_tmpSkipBookend,_tmpTags ?: "",_tmpContentType ?: "",_tmpDefaultDirection,_tmpType,_tmpExperienceType,_tmpWidgetTitle,_tmpUpdatedAt,_tmpAdditionalProps,_tmpAltCdnUrls,_tmpGridColumnsCount,_tmpAdditionalPropsMobile)
          }
          // The related objects are looked up by the cursor's id even when the widget itself is
          // null. An id with no font list falls back to a new empty list.
          val _tmpConfig: ConfigurationEntity? = _collectionConfig.get(_cursor.getLong(_cursorIndexOfId))
          val _tmpAdConfig: AdsConfigEntity? = _collectionAdConfigs.get(_cursor.getLong(_cursorIndexOfId))
          val _tmpFontsCollection: ArrayList<Font>? = _collectionFonts.get(_cursor.getLong(_cursorIndexOfId))
          val _tmpFonts: ArrayList<Font> = _tmpFontsCollection ?: ArrayList()
          _result = WidgetWithConfig(_tmp,_tmpConfig,_tmpAdConfig,_tmpFonts)
        } else {
          _result = null
        }
        // The transaction is marked successful only once the result is fully built. An exception
        // from a converter or an enum helper leaves it unmarked before the finally blocks run.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Fills _map in place. Each widget id key gets the ConfigurationEntity whose widgetId matches,
   * and keeps a null value when no row matches. Callers must put the keys in first; the values
   * passed in are only overwritten, never read.
   */
  fun __fetchRelationshipconfigurationsAscomCalbedexAndroidSdkDbEntityConfigurationEntity(_map: LongSparseArray<ConfigurationEntity?>) {
    // With no keys there is nothing to query, so the method returns before building an IN list.
    if (_map.isEmpty()) {
      return
    }
    // Larger key sets are queried in batches of 999 to stay under SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      // For example, 2500 keys are split into inner maps of 999, 999 and 502. Each inner map is
      // fetched by a recursive call, which takes the direct path because its size is at most 999.
      // putAll then copies the results back. putAll only overwrites keys that already exist in
      // _map, so the size and keyAt positions this loop uses do not change.
      var _tmpInnerMap: LongSparseArray<ConfigurationEntity?> = LongSparseArray<ConfigurationEntity?>(999)
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          __fetchRelationshipconfigurationsAscomCalbedexAndroidSdkDbEntityConfigurationEntity(_tmpInnerMap)
          _map.putAll(_tmpInnerMap)
          // A new inner map is started so the next batch holds only its own keys rather than
          // re-querying the previous ones.
          _tmpInnerMap = LongSparseArray<ConfigurationEntity?>(999)
          _tmpIndex = 0
        }
      }
      // Handles the final partial batch, which is 502 keys in the example above, and skips the
      // call when the key count is an exact multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipconfigurationsAscomCalbedexAndroidSdkDbEntityConfigurationEntity(_tmpInnerMap)
        _map.putAll(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The order of the select list fixes the cursor positions used below, from widgetId at 0 to
    // modalBtnFill at 50.
    _stringBuilder.append("SELECT `widgetId`,`background`,`itemImgHeight`,`itemImgWidth`,`itemRadius`,`itemRadiusUnit`,`itemFontSize`,`itemColor`,`itemTextAlign`,`itemTitleShow`,`itemBorderWidth`,`itemBorderColor`,`itemBorderPadding`,`itemOverlayColor`,`itemOverlayOpacity`,`itemSeenOpacity`,`itemSeenBorderColor`,`itemSeenBorderWidth`,`itemMarkAsSeen`,`itemLiveLabel`,`itemLiveBackground`,`itemLiveColor`,`itemLiveLabelSize`,`itemLiveBorderWidth`,`itemLiveBorderColor`,`itemLiveLabelPosition`,`itemNewLabelShow`,`itemNewLabel`,`itemNewBackground`,`itemNewColor`,`itemNewLabelPosition`,`itemNewLabelSize`,`borderRadius`,`borderWidth`,`borderColor`,`title`,`showTitle`,`titleSize`,`titleColor`,`storyTextPosition`,`verticalSpacing`,`horizontalSpacing`,`itemsGap`,`headerBorderSize`,`headerBorderColor`,`headerAlign`,`modalBackground`,`modalBtnWidth`,`modalBtnHeight`,`modalBtnBackground`,`modalBtnFill` FROM `configurations` WHERE `widgetId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // There is one parameter per key and no others, and acquire needs the exact count.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _limit: Int = _map.size()
    for (i in 0 until _limit) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // If the widgetId column cannot be found, getColumnIndex returns -1. The method then returns
      // early with every value left null, and the finally block still closes the cursor.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "widgetId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions are fixed rather than looked up by name, so they must match the select
      // list above exactly.
      val _cursorIndexOfWidgetId: Int = 0
      val _cursorIndexOfBackground: Int = 1
      val _cursorIndexOfItemImgHeight: Int = 2
      val _cursorIndexOfItemImgWidth: Int = 3
      val _cursorIndexOfItemRadius: Int = 4
      val _cursorIndexOfItemRadiusUnit: Int = 5
      val _cursorIndexOfItemFontSize: Int = 6
      val _cursorIndexOfItemColor: Int = 7
      val _cursorIndexOfItemTextAlign: Int = 8
      val _cursorIndexOfItemTitleShow: Int = 9
      val _cursorIndexOfItemBorderWidth: Int = 10
      val _cursorIndexOfItemBorderColor: Int = 11
      val _cursorIndexOfItemBorderPadding: Int = 12
      val _cursorIndexOfItemOverlayColor: Int = 13
      val _cursorIndexOfItemOverlayOpacity: Int = 14
      val _cursorIndexOfItemSeenOpacity: Int = 15
      val _cursorIndexOfItemSeenBorderColor: Int = 16
      val _cursorIndexOfItemSeenBorderWidth: Int = 17
      val _cursorIndexOfItemMarkAsSeen: Int = 18
      val _cursorIndexOfItemLiveLabel: Int = 19
      val _cursorIndexOfItemLiveBackground: Int = 20
      val _cursorIndexOfItemLiveColor: Int = 21
      val _cursorIndexOfItemLiveLabelSize: Int = 22
      val _cursorIndexOfItemLiveBorderWidth: Int = 23
      val _cursorIndexOfItemLiveBorderColor: Int = 24
      val _cursorIndexOfItemLiveLabelPosition: Int = 25
      val _cursorIndexOfItemNewLabelShow: Int = 26
      val _cursorIndexOfItemNewLabel: Int = 27
      val _cursorIndexOfItemNewBackground: Int = 28
      val _cursorIndexOfItemNewColor: Int = 29
      val _cursorIndexOfItemNewLabelPosition: Int = 30
      val _cursorIndexOfItemNewLabelSize: Int = 31
      val _cursorIndexOfBorderRadius: Int = 32
      val _cursorIndexOfBorderWidth: Int = 33
      val _cursorIndexOfBorderColor: Int = 34
      val _cursorIndexOfTitle: Int = 35
      val _cursorIndexOfShowTitle: Int = 36
      val _cursorIndexOfTitleSize: Int = 37
      val _cursorIndexOfTitleColor: Int = 38
      val _cursorIndexOfStoryTextPosition: Int = 39
      val _cursorIndexOfVerticalSpacing: Int = 40
      val _cursorIndexOfHorizontalSpacing: Int = 41
      val _cursorIndexOfItemsGap: Int = 42
      val _cursorIndexOfHeaderBorderSize: Int = 43
      val _cursorIndexOfHeaderBorderColor: Int = 44
      val _cursorIndexOfHeaderAlign: Int = 45
      val _cursorIndexOfModalBackground: Int = 46
      val _cursorIndexOfModalBtnWidth: Int = 47
      val _cursorIndexOfModalBtnHeight: Int = 48
      val _cursorIndexOfModalBtnBackground: Int = 49
      val _cursorIndexOfModalBtnFill: Int = 50
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Rows whose widgetId is not a key of _map are skipped, so the map never gains keys here.
        if (!_map.containsKey(_tmpKey)) {
          continue
        }
        val _item_1: ConfigurationEntity
        val _tmpWidgetId: Long
        _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
        val _tmpBackground: String?
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground)
        }
        val _tmpItemImgHeight: Int
        _tmpItemImgHeight = _cursor.getInt(_cursorIndexOfItemImgHeight)
        val _tmpItemImgWidth: Int
        _tmpItemImgWidth = _cursor.getInt(_cursorIndexOfItemImgWidth)
        val _tmpItemRadius: Int
        _tmpItemRadius = _cursor.getInt(_cursorIndexOfItemRadius)
        val _tmpItemRadiusUnit: String?
        if (_cursor.isNull(_cursorIndexOfItemRadiusUnit)) {
          _tmpItemRadiusUnit = null
        } else {
          _tmpItemRadiusUnit = _cursor.getString(_cursorIndexOfItemRadiusUnit)
        }
        val _tmpItemFontSize: Int
        _tmpItemFontSize = _cursor.getInt(_cursorIndexOfItemFontSize)
        val _tmpItemColor: String?
        if (_cursor.isNull(_cursorIndexOfItemColor)) {
          _tmpItemColor = null
        } else {
          _tmpItemColor = _cursor.getString(_cursorIndexOfItemColor)
        }
        // The itemTextAlign text, or null for a NULL column, goes to toTextAlign, whose result may
        // be null.
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfItemTextAlign)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfItemTextAlign)
        }
        val _tmpItemTextAlign: TextAlign? = __TextAlignConverter.toTextAlign(_tmp)
        val _tmpItemTitleShow: Boolean
        _tmpItemTitleShow = _cursor.getInt(_cursorIndexOfItemTitleShow) != 0
        val _tmpItemBorderWidth: Int
        _tmpItemBorderWidth = _cursor.getInt(_cursorIndexOfItemBorderWidth)
        val _tmpItemBorderColor: String?
        if (_cursor.isNull(_cursorIndexOfItemBorderColor)) {
          _tmpItemBorderColor = null
        } else {
          _tmpItemBorderColor = _cursor.getString(_cursorIndexOfItemBorderColor)
        }
        val _tmpItemBorderPadding: Int
        _tmpItemBorderPadding = _cursor.getInt(_cursorIndexOfItemBorderPadding)
        val _tmpItemOverlayColor: String?
        if (_cursor.isNull(_cursorIndexOfItemOverlayColor)) {
          _tmpItemOverlayColor = null
        } else {
          _tmpItemOverlayColor = _cursor.getString(_cursorIndexOfItemOverlayColor)
        }
        val _tmpItemOverlayOpacity: Int
        _tmpItemOverlayOpacity = _cursor.getInt(_cursorIndexOfItemOverlayOpacity)
        val _tmpItemSeenOpacity: Int
        _tmpItemSeenOpacity = _cursor.getInt(_cursorIndexOfItemSeenOpacity)
        val _tmpItemSeenBorderColor: String?
        if (_cursor.isNull(_cursorIndexOfItemSeenBorderColor)) {
          _tmpItemSeenBorderColor = null
        } else {
          _tmpItemSeenBorderColor = _cursor.getString(_cursorIndexOfItemSeenBorderColor)
        }
        val _tmpItemSeenBorderWidth: Int
        _tmpItemSeenBorderWidth = _cursor.getInt(_cursorIndexOfItemSeenBorderWidth)
        val _tmpItemMarkAsSeen: Boolean
        _tmpItemMarkAsSeen = _cursor.getInt(_cursorIndexOfItemMarkAsSeen) != 0
        val _tmpItemLiveLabel: String?
        if (_cursor.isNull(_cursorIndexOfItemLiveLabel)) {
          _tmpItemLiveLabel = null
        } else {
          _tmpItemLiveLabel = _cursor.getString(_cursorIndexOfItemLiveLabel)
        }
        val _tmpItemLiveBackground: String?
        if (_cursor.isNull(_cursorIndexOfItemLiveBackground)) {
          _tmpItemLiveBackground = null
        } else {
          _tmpItemLiveBackground = _cursor.getString(_cursorIndexOfItemLiveBackground)
        }
        val _tmpItemLiveColor: String?
        if (_cursor.isNull(_cursorIndexOfItemLiveColor)) {
          _tmpItemLiveColor = null
        } else {
          _tmpItemLiveColor = _cursor.getString(_cursorIndexOfItemLiveColor)
        }
        val _tmpItemLiveLabelSize: Int
        _tmpItemLiveLabelSize = _cursor.getInt(_cursorIndexOfItemLiveLabelSize)
        val _tmpItemLiveBorderWidth: Int
        _tmpItemLiveBorderWidth = _cursor.getInt(_cursorIndexOfItemLiveBorderWidth)
        val _tmpItemLiveBorderColor: String?
        if (_cursor.isNull(_cursorIndexOfItemLiveBorderColor)) {
          _tmpItemLiveBorderColor = null
        } else {
          _tmpItemLiveBorderColor = _cursor.getString(_cursorIndexOfItemLiveBorderColor)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfItemLiveLabelPosition)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItemLiveLabelPosition)
        }
        // Both label positions use the text-to-position form of the same converter the binder uses
        // in the other direction.
        val _tmpItemLiveLabelPosition: LabelPosition? = __LiveLabelPositionConverter.liveLabelPosition(_tmp_1)
        val _tmpItemNewLabelShow: Boolean
        _tmpItemNewLabelShow = _cursor.getInt(_cursorIndexOfItemNewLabelShow) != 0
        val _tmpItemNewLabel: String?
        if (_cursor.isNull(_cursorIndexOfItemNewLabel)) {
          _tmpItemNewLabel = null
        } else {
          _tmpItemNewLabel = _cursor.getString(_cursorIndexOfItemNewLabel)
        }
        val _tmpItemNewBackground: String?
        if (_cursor.isNull(_cursorIndexOfItemNewBackground)) {
          _tmpItemNewBackground = null
        } else {
          _tmpItemNewBackground = _cursor.getString(_cursorIndexOfItemNewBackground)
        }
        val _tmpItemNewColor: String?
        if (_cursor.isNull(_cursorIndexOfItemNewColor)) {
          _tmpItemNewColor = null
        } else {
          _tmpItemNewColor = _cursor.getString(_cursorIndexOfItemNewColor)
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfItemNewLabelPosition)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItemNewLabelPosition)
        }
        val _tmpItemNewLabelPosition: LabelPosition? = __LiveLabelPositionConverter.liveLabelPosition(_tmp_2)
        val _tmpItemNewLabelSize: Int
        _tmpItemNewLabelSize = _cursor.getInt(_cursorIndexOfItemNewLabelSize)
        val _tmpBorderRadius: Int
        _tmpBorderRadius = _cursor.getInt(_cursorIndexOfBorderRadius)
        val _tmpBorderWidth: Int
        _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth)
        val _tmpBorderColor: String?
        if (_cursor.isNull(_cursorIndexOfBorderColor)) {
          _tmpBorderColor = null
        } else {
          _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor)
        }
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpShowTitle: Boolean
        _tmpShowTitle = _cursor.getInt(_cursorIndexOfShowTitle) != 0
        val _tmpTitleSize: Int
        _tmpTitleSize = _cursor.getInt(_cursorIndexOfTitleSize)
        val _tmpTitleColor: String?
        if (_cursor.isNull(_cursorIndexOfTitleColor)) {
          _tmpTitleColor = null
        } else {
          _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor)
        }
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfStoryTextPosition)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStoryTextPosition)
        }
        val _tmpStoryTextPosition: StoryTextPosition? =
            __StoryTextPositionConverter.storyTextPosition(_tmp_3)
        val _tmpVerticalSpacing: Int
        _tmpVerticalSpacing = _cursor.getInt(_cursorIndexOfVerticalSpacing)
        val _tmpHorizontalSpacing: Int
        _tmpHorizontalSpacing = _cursor.getInt(_cursorIndexOfHorizontalSpacing)
        val _tmpItemsGap: Int
        _tmpItemsGap = _cursor.getInt(_cursorIndexOfItemsGap)
        val _tmpHeaderBorderSize: Int
        _tmpHeaderBorderSize = _cursor.getInt(_cursorIndexOfHeaderBorderSize)
        val _tmpHeaderBorderColor: String?
        if (_cursor.isNull(_cursorIndexOfHeaderBorderColor)) {
          _tmpHeaderBorderColor = null
        } else {
          _tmpHeaderBorderColor = _cursor.getString(_cursorIndexOfHeaderBorderColor)
        }
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfHeaderAlign)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHeaderAlign)
        }
        // headerAlign goes through the TitleAlign converter. A NULL column is passed as null, and
        // the converter decides the nullable result.
        val _tmpHeaderAlign: TitleAlign? = __TitleAlignConverter.toTextAlign(_tmp_4)
        val _tmpModalBackground: String?
        if (_cursor.isNull(_cursorIndexOfModalBackground)) {
          _tmpModalBackground = null
        } else {
          _tmpModalBackground = _cursor.getString(_cursorIndexOfModalBackground)
        }
        val _tmpModalBtnWidth: Int
        _tmpModalBtnWidth = _cursor.getInt(_cursorIndexOfModalBtnWidth)
        val _tmpModalBtnHeight: Int
        _tmpModalBtnHeight = _cursor.getInt(_cursorIndexOfModalBtnHeight)
        val _tmpModalBtnBackground: String?
        if (_cursor.isNull(_cursorIndexOfModalBtnBackground)) {
          _tmpModalBtnBackground = null
        } else {
          _tmpModalBtnBackground = _cursor.getString(_cursorIndexOfModalBtnBackground)
        }
        val _tmpModalBtnFill: String?
        if (_cursor.isNull(_cursorIndexOfModalBtnFill)) {
          _tmpModalBtnFill = null
        } else {
          _tmpModalBtnFill = _cursor.getString(_cursorIndexOfModalBtnFill)
        }
        _item_1 = ConfigurationEntity(_tmpWidgetId,_tmpBackground,_tmpItemImgHeight,_tmpItemImgWidth,_tmpItemRadius,_tmpItemRadiusUnit,_tmpItemFontSize,_tmpItemColor,_tmpItemTextAlign,_tmpItemTitleShow,_tmpItemBorderWidth,_tmpItemBorderColor,_tmpItemBorderPadding,_tmpItemOverlayColor,_tmpItemOverlayOpacity,_tmpItemSeenOpacity,_tmpItemSeenBorderColor,_tmpItemSeenBorderWidth,_tmpItemMarkAsSeen,_tmpItemLiveLabel,_tmpItemLiveBackground,_tmpItemLiveColor,_tmpItemLiveLabelSize,_tmpItemLiveBorderWidth,_tmpItemLiveBorderColor,_tmpItemLiveLabelPosition,_tmpItemNewLabelShow,_tmpItemNewLabel,_tmpItemNewBackground,_tmpItemNewColor,_tmpItemNewLabelPosition,_tmpItemNewLabelSize,_tmpBorderRadius,_tmpBorderWidth,_tmpBorderColor,_tmpTitle,_tmpShowTitle,_tmpTitleSize,_tmpTitleColor,_tmpStoryTextPosition,_tmpVerticalSpacing,_tmpHorizontalSpacing,_tmpItemsGap,_tmpHeaderBorderSize,_tmpHeaderBorderColor,_tmpHeaderAlign,_tmpModalBackground,_tmpModalBtnWidth,_tmpModalBtnHeight,_tmpModalBtnBackground,_tmpModalBtnFill)
        // When several rows share a widgetId, each put replaces the previous entity, so the last
        // row read wins.
        _map.put(_tmpKey, _item_1)
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // missing.
      _cursor.close()
    }
  }

  /**
   * Works like the configuration fetch. Ad configuration rows fill the map whose keys were put in
   * first, matched on widgetId, and the value stays null where no row exists.
   */
  fun __fetchRelationshipadConfigsAscomCalbedexAndroidSdkDbEntityAdsConfigEntity(_map: LongSparseArray<AdsConfigEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // Larger key sets are queried in batches of 999 to stay under SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      // For example, 2000 keys become batches of 999, 999 and 2. Each batch is fetched recursively
      // and merged back with putAll over keys that already exist.
      var _tmpInnerMap: LongSparseArray<AdsConfigEntity?> = LongSparseArray<AdsConfigEntity?>(999)
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          __fetchRelationshipadConfigsAscomCalbedexAndroidSdkDbEntityAdsConfigEntity(_tmpInnerMap)
          _map.putAll(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<AdsConfigEntity?>(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipadConfigsAscomCalbedexAndroidSdkDbEntityAdsConfigEntity(_tmpInnerMap)
        _map.putAll(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The order of the select list fixes the cursor positions below, from widgetId at 0 to
    // adUnitPath at 12.
    _stringBuilder.append("SELECT `widgetId`,`provider`,`startAdsAt`,`frequency`,`maxCount`,`enabled`,`adLabel`,`adLabelBackground`,`adLabelColor`,`allowAdSkip`,`minAutoAdvance`,`adLabelFontSize`,`adUnitPath` FROM `adConfigs` WHERE `widgetId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _limit: Int = _map.size()
    for (i in 0 until _limit) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "widgetId")
      // A missing key column ends the fetch with every ad value left null.
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfWidgetId: Int = 0
      val _cursorIndexOfProvider: Int = 1
      val _cursorIndexOfStartAdsAt: Int = 2
      val _cursorIndexOfFrequency: Int = 3
      val _cursorIndexOfMaxCount: Int = 4
      val _cursorIndexOfEnabled: Int = 5
      val _cursorIndexOfAdLabel: Int = 6
      val _cursorIndexOfAdLabelBackground: Int = 7
      val _cursorIndexOfAdLabelColor: Int = 8
      val _cursorIndexOfAllowAdSkip: Int = 9
      val _cursorIndexOfMinAutoAdvance: Int = 10
      val _cursorIndexOfAdLabelFontSize: Int = 11
      val _cursorIndexOfAdUnitPath: Int = 12
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        if (!_map.containsKey(_tmpKey)) {
          continue
        }
        val _item_1: AdsConfigEntity
        val _tmpWidgetId: Long
        _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
        // provider is checked for NULL on the cursor before conversion, then converted by name.
        // Unknown text throws, and the exception passes through the finally block that closes the
        // cursor.
        val _tmpProvider: AdsConfigProvider?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfProvider)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProvider)
        }
        if (_tmp == null) {
          _tmpProvider = null
        } else {
          _tmpProvider = __AdsConfigProvider_stringToEnum(_tmp)
        }
        val _tmpStartAdsAt: Int
        _tmpStartAdsAt = _cursor.getInt(_cursorIndexOfStartAdsAt)
        val _tmpFrequency: Int
        _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency)
        val _tmpMaxCount: Int
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount)
        val _tmpEnabled: Boolean
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0
        val _tmpAdLabel: String?
        if (_cursor.isNull(_cursorIndexOfAdLabel)) {
          _tmpAdLabel = null
        } else {
          _tmpAdLabel = _cursor.getString(_cursorIndexOfAdLabel)
        }
        val _tmpAdLabelBackground: String?
        if (_cursor.isNull(_cursorIndexOfAdLabelBackground)) {
          _tmpAdLabelBackground = null
        } else {
          _tmpAdLabelBackground = _cursor.getString(_cursorIndexOfAdLabelBackground)
        }
        val _tmpAdLabelColor: String?
        if (_cursor.isNull(_cursorIndexOfAdLabelColor)) {
          _tmpAdLabelColor = null
        } else {
          _tmpAdLabelColor = _cursor.getString(_cursorIndexOfAdLabelColor)
        }
        val _tmpAllowAdSkip: Boolean
        _tmpAllowAdSkip = _cursor.getInt(_cursorIndexOfAllowAdSkip) != 0
        val _tmpMinAutoAdvance: Int
        _tmpMinAutoAdvance = _cursor.getInt(_cursorIndexOfMinAutoAdvance)
        val _tmpAdLabelFontSize: Int
        _tmpAdLabelFontSize = _cursor.getInt(_cursorIndexOfAdLabelFontSize)
        val _tmpAdUnitPath: String?
        if (_cursor.isNull(_cursorIndexOfAdUnitPath)) {
          _tmpAdUnitPath = null
        } else {
          _tmpAdUnitPath = _cursor.getString(_cursorIndexOfAdUnitPath)
        }
        _item_1 = AdsConfigEntity(_tmpWidgetId,_tmpProvider,_tmpStartAdsAt,_tmpFrequency,_tmpMaxCount,_tmpEnabled,_tmpAdLabel,_tmpAdLabelBackground,_tmpAdLabelColor,_tmpAllowAdSkip,_tmpMinAutoAdvance,_tmpAdLabelFontSize,_tmpAdUnitPath)
        // As with configurations, a second row for the same widgetId replaces the first.
        _map.put(_tmpKey, _item_1)
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends Font objects to the list stored under each widget id. Unlike the other two fetches, it
   * never replaces map values. Callers must put a non-null list under each key first, and a key
   * whose value is null gets no fonts.
   */
  fun __fetchRelationshipfontsAscomCalbedexAndroidSdkDbEntityFont(_map: LongSparseArray<ArrayList<Font>?>) {
    if (_map.isEmpty()) {
      return
    }
    // Larger key sets are queried in batches of 999 to stay under SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      var _tmpInnerMap: LongSparseArray<ArrayList<Font>?> = LongSparseArray<ArrayList<Font>?>(999)
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        // The inner map receives the same list objects that _map holds. Fonts appended during the
        // recursive call therefore already land in _map's lists, and no putAll is needed
        // afterwards.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          __fetchRelationshipfontsAscomCalbedexAndroidSdkDbEntityFont(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<Font>?>(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipfontsAscomCalbedexAndroidSdkDbEntityFont(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The order of the select list fixes the positions below: widgetId 0, configProperty 1, type
    // 2, family 3, fontId 4.
    _stringBuilder.append("SELECT `widgetId`,`configProperty`,`type`,`family`,`fontId` FROM `fonts` WHERE `widgetId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _limit: Int = _map.size()
    for (i in 0 until _limit) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "widgetId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfWidgetId: Int = 0
      val _cursorIndexOfConfigProperty: Int = 1
      val _cursorIndexOfType: Int = 2
      val _cursorIndexOfFamily: Int = 3
      val _cursorIndexOfFontId: Int = 4
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Rows whose id is absent from the map, or maps to null, are dropped. Every other row is
        // appended, so one widget can collect many fonts, in cursor order.
        val _tmpRelation: ArrayList<Font>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: Font
          val _tmpWidgetId: Long
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
          val _tmpConfigProperty: String
          // configProperty is read with getString and no NULL check, unlike the three nullable
          // columns after it.
          _tmpConfigProperty = _cursor.getString(_cursorIndexOfConfigProperty)
          val _tmpType: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType)
          }
          val _tmpFamily: String?
          if (_cursor.isNull(_cursorIndexOfFamily)) {
            _tmpFamily = null
          } else {
            _tmpFamily = _cursor.getString(_cursorIndexOfFamily)
          }
          val _tmpFontId: String?
          if (_cursor.isNull(_cursorIndexOfFontId)) {
            _tmpFontId = null
          } else {
            _tmpFontId = _cursor.getString(_cursorIndexOfFontId)
          }
          // The constructor takes configProperty, type, family and fontId first and widgetId last,
          // which differs from the column order.
          _item_1 = Font(_tmpConfigProperty,_tmpType,_tmpFamily,_tmpFontId,_tmpWidgetId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Produces the text written for provider. These four names are the only text
   * __AdsConfigProvider_stringToEnum maps back to a value.
   */
  private fun __AdsConfigProvider_enumToString(_value: AdsConfigProvider): String = when (_value) {
    AdsConfigProvider.STORIFYME -> "STORIFYME"
    AdsConfigProvider.ADMANAGER -> "ADMANAGER"
    AdsConfigProvider.ADSENSE -> "ADSENSE"
    AdsConfigProvider.CUSTOM -> "CUSTOM"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
  }

  /**
   * The reverse mapping, used by getAdsConfig and the ad fetch. Any other text throws
   * IllegalArgumentException, which ends the surrounding read without marking its transaction
   * successful.
   */
  private fun __AdsConfigProvider_stringToEnum(_value: String): AdsConfigProvider = when (_value) {
    "ADMANAGER" -> AdsConfigProvider.ADMANAGER
    "ADSENSE" -> AdsConfigProvider.ADSENSE
    "STORIFYME" -> AdsConfigProvider.STORIFYME
    "CUSTOM" -> AdsConfigProvider.CUSTOM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Produces STORY or SHORTS as the experienceType text that the widget binder writes.
   */
  private fun __WidgetExperienceType_enumToString(_value: WidgetExperienceType): String = when (_value) {
    WidgetExperienceType.STORY -> "STORY"
    WidgetExperienceType.SHORTS -> "SHORTS"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
  }

  /**
   * A null value passes through as null, so an unset experience type reads back as null; only
   * STORY and SHORTS map to values, and anything else throws.
   */
  private fun __WidgetExperienceType_stringToEnum(_value: String?): WidgetExperienceType? {
    if (_value == null) {
      return null
    }
    return when (_value) {
      "SHORTS" -> WidgetExperienceType.SHORTS
      "STORY" -> WidgetExperienceType.STORY
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
