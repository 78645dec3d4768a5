/*
 * Maps StoryEntity, SeenEntity and PresentationEntity objects to and from the stories, seen and
 * presentation tables through Room, as the concrete StoriesDao. The init block builds one
 * insertion adapter per table, and each adapter turns an entity into positional arguments for an
 * INSERT OR REPLACE statement. The write methods wrap those adapters, or a DELETE built at call
 * time, in a begin/commit/end transaction bracket. The two read methods bind arguments into a
 * pooled RoomSQLiteQuery, walk the cursor and rebuild entities column by column, turning integers
 * into booleans, timestamps into dates and text into StoryType. Every suspend method passes its
 * work to CoroutinesRoom.execute and shares __db and the two converters.
 */
package com.calbedex.android_sdk.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import com.calbedex.android_sdk.db.StorifymeDatabase_Impl
import com.calbedex.android_sdk.db.converter.DateConverter
import com.calbedex.android_sdk.db.converter.StringListConverter
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.StoryType
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class StoriesDao_Impl(
  __db: StorifymeDatabase_Impl,
) : StoriesDao() {
  /**
   * Database that every adapter, statement and query in this class runs against; it is set from
   * the constructor parameter in init.
   */
  val __db: StorifymeDatabase_Impl

  /**
   * Used only when reading, to turn the stored tags text back into a list; the insert adapter
   * joins tags with a comma itself instead of calling this converter.
   */
  val __stringListConverter: StringListConverter = StringListConverter()

  /**
   * Shared by all date columns (publishedAt, updatedAt, seenAt, presentationDate) in both
   * directions; a null Long from dateToTimestamp is bound as SQL NULL, and a NULL column reaches
   * fromTimestamp as null.
   */
  val __dateConverter: DateConverter = DateConverter

  /**
   * Writes StoryEntity rows into stories; used only by insertStories.
   */
  val __insertionAdapterOfStoryEntity: EntityInsertionAdapter<StoryEntity>

  /**
   * Writes SeenEntity rows into seen; used only by insertSeen.
   */
  val __insertionAdapterOfSeenEntity: EntityInsertionAdapter<SeenEntity>

  /**
   * Writes PresentationEntity rows into presentation; used only by insertPresentation.
   */
  val __insertionAdapterOfPresentationEntity: EntityInsertionAdapter<PresentationEntity>
  /**
   * Assigns every val declared above without an initializer; each adapter is built against the
   * same database passed to the constructor.
   */
  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that clashes with an existing one on a primary-key or unique
    // constraint replaces it instead of failing, so writing a story that is already stored
    // overwrites all 23 of its columns.
    this.__insertionAdapterOfStoryEntity = object : EntityInsertionAdapter<StoryEntity>(__db) {
      // The column list fixes placeholder order: bind() must use 1 for id through 23 for
      // totalDuration. Adding or reordering a column means shifting every later index in bind()
      // and keeping the positional StoryEntity constructor calls in both read methods in step.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `stories` (`id`,`widgetId`,`internalTags`,`tags`,`contentType`,`handle`,`name`,`url`,`live`,`originalPoster`,`resizedPoster`,`thumbnail`,`posterPortrait`,`posterLandscape`,`posterSquare`,`content`,`deeplink`,`published`,`publishedAt`,`updatedAt`,`storyType`,`position`,`totalDuration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Runs once per entity. Each nullable field is checked first and bound with bindNull when
      // null, because bindString, bindLong and bindDouble are given the non-null value after the
      // check.
      public override fun bind(statement: SupportSQLiteStatement, value: StoryEntity) {
        // id and widgetId are bound with no null check because StoryEntity holds them as non-null
        // values.
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.widgetId)
        if (value.internalTags == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.internalTags)
        }
        // Tags are stored as one comma-joined text, for example listOf("news", "sport") becomes
        // "news,sport"; a null list stays SQL NULL.
        val _tmp: String? = value.tags?.joinToString(",")
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        if (value.contentType == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.contentType)
        }
        if (value.handle == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.handle)
        }
        if (value.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.name)
        }
        if (value.url == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.url)
        }
        // SQLite has no boolean type, so live is stored as 1 for true, 0 for false and NULL when
        // unknown; the read side turns any non-zero integer back into true.
        val _tmp_1: Int? = value.live?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_1.toLong())
        }
        if (value.originalPoster == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.originalPoster)
        }
        if (value.resizedPoster == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.resizedPoster)
        }
        if (value.thumbnail == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.thumbnail)
        }
        if (value.posterPortrait == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, value.posterPortrait)
        }
        if (value.posterLandscape == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.posterLandscape)
        }
        if (value.posterSquare == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, value.posterSquare)
        }
        if (value.content == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, value.content)
        }
        if (value.deeplink == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.deeplink)
        }
        // Same 1/0/NULL encoding as live.
        val _tmp_2: Int? = value.published?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_2.toLong())
        }
        // The converter decides the numeric form of the date; this code handles only its null
        // result, binding SQL NULL.
        val _tmp_3: Long? = __dateConverter.dateToTimestamp(value.publishedAt)
        if (_tmp_3 == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmp_3)
        }
        val _tmp_4: Long? = __dateConverter.dateToTimestamp(value.updatedAt)
        if (_tmp_4 == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmp_4)
        }
        // The enum is stored as its constant name, for example StoryType.CUSTOM_AD as "CUSTOM_AD".
        // Renaming a constant would leave rows already stored unreadable, because both read
        // methods throw IllegalArgumentException on any text they do not list.
        val _tmp_5: StoryType? = value.storyType
        if (_tmp_5 == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, when (_tmp_5) {
            StoryType.DEFAULT -> "DEFAULT"
            StoryType.AD -> "AD"
            StoryType.CUSTOM_AD -> "CUSTOM_AD"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmp_5)
          })
        }
        // position is an Int widened to a long for binding; totalDuration below is bound as a
        // double.
        if (value.position == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, value.position.toLong())
        }
        if (value.totalDuration == null) {
          statement.bindNull(23)
        } else {
          statement.bindDouble(23, value.totalDuration)
        }
      }
    }
    // Same replace-on-conflict rule for seen: a new row replaces an old one only when it clashes
    // with a primary-key or unique constraint of that table.
    this.__insertionAdapterOfSeenEntity = object : EntityInsertionAdapter<SeenEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `seen` (`storyId`,`seenAt`) VALUES (?,?)"

      // storyId is bound as a plain long; seenAt goes through the date converter and becomes NULL
      // when the converter returns null.
      public override fun bind(statement: SupportSQLiteStatement, value: SeenEntity) {
        statement.bindLong(1, value.storyId)
        val _tmp: Long? = __dateConverter.dateToTimestamp(value.seenAt)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
      }
    }
    // Same replace-on-conflict rule for presentation rows.
    this.__insertionAdapterOfPresentationEntity = object :
        EntityInsertionAdapter<PresentationEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `presentation` (`storyId`,`presentationDate`) VALUES (?,?)"

      // storyId is bound as a plain long; presentationDate goes through the date converter and
      // becomes NULL when the converter returns null.
      public override fun bind(statement: SupportSQLiteStatement, value: PresentationEntity) {
        statement.bindLong(1, value.storyId)
        val _tmp: Long? = __dateConverter.dateToTimestamp(value.presentationDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
      }
    }
    // The delete-all statement is created but not kept.
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM stories"
        return _query
      }
    }
  }

  /**
   * The insert runs between beginTransaction() and setTransactionSuccessful(), and endTransaction() sits in finally so it runs even if the insert
   * throws. When the insert throws, setTransactionSuccessful() is skipped.
   */
  public override suspend fun insertSeen(seen: SeenEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    // true as the second argument to CoroutinesRoom.execute marks this block as a transaction for
    // Room's dispatching, while begin/end below still open and close the SQLite transaction.
    public override fun call() {
      __db.beginTransaction()
      try {
        // insert() binds the entity through the adapter's bind() and executes the shared INSERT OR
        // REPLACE statement.
        __insertionAdapterOfSeenEntity.insert(seen)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same bracket as insertSeen: the single presentation row is written in its own transaction, and
   * a throw from the insert skips setTransactionSuccessful(), so nothing is committed.
   */
  public override suspend fun insertPresentation(presentation: PresentationEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPresentationEntity.insert(presentation)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes every story whose id is in storyIds. Example: [5, null, 9] builds "DELETE FROM stories
   * WHERE stories.id IN (?,?,?)" and binds 5, NULL and 9 to arguments 1 to 3. A NULL entry never
   * equals any id in SQL, so it removes nothing. The statement names only the stories table.
   */
  public override suspend fun deleteByIds(storyIds: ArrayList<Long?>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The SQL text is built on every call because the number of placeholders depends on
      // storyIds.size; appendPlaceholders writes that many comma-separated question marks.
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM stories WHERE stories.id IN (")
      val _inputSize: Int = storyIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _query: String = _stringBuilder.toString()
      // Database checks before the statement is compiled
      __db.assertNotMainThread()
      __db.assertNotSuspendingTransaction()
      // The statement is compiled and its arguments bound before beginTransaction() is called. Only the execution
      // sits inside the beginTransaction()/setTransactionSuccessful()/endTransaction() bracket.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_query)
      // SQLite arguments are numbered from 1, so the index starts at 1 and advances once per
      // element, keeping each id at the placeholder in the same position as in the list.
      var _argIndex: Int = 1
      for (_item: Long? in storyIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _item)
        }
        _argIndex++
      }
      // Runs the delete inside a transaction
      __db.beginTransaction()
      try {
        // The count of deleted rows that this returns is not used.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list is written inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. If binding any story throws, for
   * example on an unlisted StoryType, setTransactionSuccessful() is skipped and endTransaction() still runs.
   */
  public override suspend fun insertStories(stories: List<StoryEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // insert(list) binds and executes the statement once per story in list order, all in this
        // one transaction, so a throw partway leaves none of the list committed; an empty list
        // binds nothing and commits with no change.
        __insertionAdapterOfStoryEntity.insert(stories)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the stories that match all three filters, in whatever order SQLite yields them, since
   * the query has no ORDER BY. Arguments are bound on the calling coroutine before the read is
   * passed to CoroutinesRoom.
   */
  public override suspend fun getStoriesByWidget(
    widgetId: Long,
    internalTags: String?,
    contentType: String,
  ): List<StoryEntity> {
    val _sql: String = "SELECT * FROM stories WHERE widgetId=? AND internalTags=? AND contentType=?"
    // acquire takes a query object from Room's pool sized for 3 arguments; release() in the
    // finally below gives it back after the cursor is closed.
    val _cursorFactory: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _cursorFactory.bindLong(_argIndex, widgetId)
    _argIndex = 2
    // A null internalTags is bound as SQL NULL rather than skipped, so all 3 placeholders are
    // always bound.
    if (internalTags == null) {
      _cursorFactory.bindNull(_argIndex)
    } else {
      _cursorFactory.bindString(_argIndex, internalTags)
    }
    _argIndex = 3
    _cursorFactory.bindString(_argIndex, contentType)
    // false means CoroutinesRoom opens no transaction for this block; the read is a single query.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<List<StoryEntity>> {
      public override fun call(): List<StoryEntity> {
        // The last argument false asks query() not to copy the cursor into memory first, so rows
        // are read straight from the live cursor.
        val _cursor: Cursor = query(__db, _cursorFactory, false)
        try {
          // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if a column is missing, so a schema lacking any of
          // these 23 columns fails before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfWidgetId: Int = getColumnIndexOrThrow(_cursor, "widgetId")
          val _cursorIndexOfInternalTags: Int = getColumnIndexOrThrow(_cursor, "internalTags")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "contentType")
          val _cursorIndexOfHandle: Int = getColumnIndexOrThrow(_cursor, "handle")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfLive: Int = getColumnIndexOrThrow(_cursor, "live")
          val _cursorIndexOfOriginalPoster: Int = getColumnIndexOrThrow(_cursor, "originalPoster")
          val _cursorIndexOfResizedPoster: Int = getColumnIndexOrThrow(_cursor, "resizedPoster")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor, "thumbnail")
          val _cursorIndexOfPosterPortrait: Int = getColumnIndexOrThrow(_cursor, "posterPortrait")
          val _cursorIndexOfPosterLandscape: Int = getColumnIndexOrThrow(_cursor, "posterLandscape")
          val _cursorIndexOfPosterSquare: Int = getColumnIndexOrThrow(_cursor, "posterSquare")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfDeeplink: Int = getColumnIndexOrThrow(_cursor, "deeplink")
          val _cursorIndexOfPublished: Int = getColumnIndexOrThrow(_cursor, "published")
          val _cursorIndexOfPublishedAt: Int = getColumnIndexOrThrow(_cursor, "publishedAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfStoryType: Int = getColumnIndexOrThrow(_cursor, "storyType")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "totalDuration")
          // getCount() presizes the list to the number of rows so it does not regrow while
          // filling.
          val _result: MutableList<StoryEntity> = ArrayList<StoryEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: StoryEntity
            val _tmpId: Long
            // id and widgetId are read with no null check because StoryEntity takes them as
            // non-null Long values.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpWidgetId: Long
            _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
            val _tmpInternalTags: String?
            if (_cursor.isNull(_cursorIndexOfInternalTags)) {
              _tmpInternalTags = null
            } else {
              _tmpInternalTags = _cursor.getString(_cursorIndexOfInternalTags)
            }
            val _tmpTags: List<String>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags)
            }
            // The raw text, or null, goes to fromCommaSeparated, so what a NULL tags column
            // becomes is decided by that converter.
            _tmpTags = __stringListConverter.fromCommaSeparated(_tmp)
            val _tmpContentType: String?
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
            }
            val _tmpHandle: String?
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpLive: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_cursorIndexOfLive)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLive)
            }
            // Any non-zero integer becomes true, so 1 and 2 both read as true and 0 as false; NULL
            // stays null.
            _tmpLive = _tmp_1?.let { it != 0 }
            val _tmpOriginalPoster: String?
            if (_cursor.isNull(_cursorIndexOfOriginalPoster)) {
              _tmpOriginalPoster = null
            } else {
              _tmpOriginalPoster = _cursor.getString(_cursorIndexOfOriginalPoster)
            }
            val _tmpResizedPoster: String?
            if (_cursor.isNull(_cursorIndexOfResizedPoster)) {
              _tmpResizedPoster = null
            } else {
              _tmpResizedPoster = _cursor.getString(_cursorIndexOfResizedPoster)
            }
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpPosterPortrait: String?
            if (_cursor.isNull(_cursorIndexOfPosterPortrait)) {
              _tmpPosterPortrait = null
            } else {
              _tmpPosterPortrait = _cursor.getString(_cursorIndexOfPosterPortrait)
            }
            val _tmpPosterLandscape: String?
            if (_cursor.isNull(_cursorIndexOfPosterLandscape)) {
              _tmpPosterLandscape = null
            } else {
              _tmpPosterLandscape = _cursor.getString(_cursorIndexOfPosterLandscape)
            }
            val _tmpPosterSquare: String?
            if (_cursor.isNull(_cursorIndexOfPosterSquare)) {
              _tmpPosterSquare = null
            } else {
              _tmpPosterSquare = _cursor.getString(_cursorIndexOfPosterSquare)
            }
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpDeeplink: String?
            if (_cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpDeeplink = null
            } else {
              _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink)
            }
            val _tmpPublished: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfPublished)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPublished)
            }
            _tmpPublished = _tmp_2?.let { it != 0 }
            val _tmpPublishedAt: java.util.Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfPublishedAt)
            }
            // A NULL column passes null to fromTimestamp; otherwise the stored long goes through
            // the same converter that wrote it.
            _tmpPublishedAt = __dateConverter.fromTimestamp(_tmp_3)
            val _tmpUpdatedAt: java.util.Date?
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_4)
            val _tmpStoryType: StoryType?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfStoryType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStoryType)
            }
            // Only the three names the insert adapter writes are accepted; any other stored text
            // throws IllegalArgumentException, which aborts the whole read, while the finally
            // still closes the cursor and releases the query.
            _tmpStoryType = when (_tmp_5) {
              null -> null
              "DEFAULT" -> StoryType.DEFAULT
              "AD" -> StoryType.AD
              "CUSTOM_AD" -> StoryType.CUSTOM_AD
              else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_5)
            }
            val _tmpPosition: Int?
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            }
            val _tmpTotalDuration: Double?
            if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
              _tmpTotalDuration = null
            } else {
              _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration)
            }
            // Arguments are positional and follow StoryEntity's constructor order, which matches
            // the column order of the insert statement.
            _item =
                StoryEntity(_tmpId,_tmpWidgetId,_tmpInternalTags,_tmpTags,_tmpContentType,_tmpHandle,_tmpName,_tmpUrl,_tmpLive,_tmpOriginalPoster,_tmpResizedPoster,_tmpThumbnail,_tmpPosterPortrait,_tmpPosterLandscape,_tmpPosterSquare,_tmpContent,_tmpDeeplink,_tmpPublished,_tmpPublishedAt,_tmpUpdatedAt,_tmpStoryType,_tmpPosition,_tmpTotalDuration)
            _result.add(_item)
          }
          return _result
        } finally {
          // The finally runs on both the return and any throw from the mapping, so the cursor is
          // closed and the pooled query returned on every exit.
          _cursor.close()
          _cursorFactory.release()
        }
      }
    })
  }

  /**
   * Returns every stored story paired with its seen and presentation dates, ordered by story id
   * ascending. The LEFT JOINs keep a story that has no seen or presentation row, with those dates
   * read as null; a story that matches several seen or presentation rows appears once for each
   * combination.
   */
  public override suspend fun getStoriesWithSeen(): List<StoryWithSeen> {
    val _sql: String =
        "SELECT stories.*, seen.seenAt, presentation.presentationDate FROM stories LEFT JOIN seen ON stories.id = seen.storyId LEFT JOIN presentation ON stories.id = presentation.storyId ORDER BY stories.id ASC"
    // The query has no placeholders, so it is acquired with 0 arguments, but it still comes from
    // the pool and is released in the inner finally.
    val _cursorFactory: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means CoroutinesRoom opens no transaction of its own here; call() opens one itself
    // with beginTransaction().
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<List<StoryWithSeen>> {
      public override fun call(): List<StoryWithSeen> {
        // The whole cursor read and mapping sit inside the same beginTransaction()/setTransactionSuccessful()/endTransaction() bracket the write
        // methods use. setTransactionSuccessful() is reached only after every row has been mapped, and endTransaction() runs on every
        // exit, including a throw from the enum mapping.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _cursorFactory, false)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfWidgetId: Int = getColumnIndexOrThrow(_cursor, "widgetId")
            val _cursorIndexOfInternalTags: Int = getColumnIndexOrThrow(_cursor, "internalTags")
            val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
            val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "contentType")
            val _cursorIndexOfHandle: Int = getColumnIndexOrThrow(_cursor, "handle")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfLive: Int = getColumnIndexOrThrow(_cursor, "live")
            val _cursorIndexOfOriginalPoster: Int = getColumnIndexOrThrow(_cursor, "originalPoster")
            val _cursorIndexOfResizedPoster: Int = getColumnIndexOrThrow(_cursor, "resizedPoster")
            val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor, "thumbnail")
            val _cursorIndexOfPosterPortrait: Int = getColumnIndexOrThrow(_cursor, "posterPortrait")
            val _cursorIndexOfPosterLandscape: Int = getColumnIndexOrThrow(_cursor, "posterLandscape")
            val _cursorIndexOfPosterSquare: Int = getColumnIndexOrThrow(_cursor, "posterSquare")
            val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
            val _cursorIndexOfDeeplink: Int = getColumnIndexOrThrow(_cursor, "deeplink")
            val _cursorIndexOfPublished: Int = getColumnIndexOrThrow(_cursor, "published")
            val _cursorIndexOfPublishedAt: Int = getColumnIndexOrThrow(_cursor, "publishedAt")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
            val _cursorIndexOfStoryType: Int = getColumnIndexOrThrow(_cursor, "storyType")
            val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
            val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "totalDuration")
            // These two columns come from the joined seen and presentation tables and are read
            // outside the story block below, so they are filled for every row.
            val _cursorIndexOfSeenAt: Int = getColumnIndexOrThrow(_cursor, "seenAt")
            val _cursorIndexOfPresentationDate: Int = getColumnIndexOrThrow(_cursor, "presentationDate")
            val _result: MutableList<StoryWithSeen> = ArrayList<StoryWithSeen>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: StoryWithSeen
              // The story part counts as absent only when every one of its 23 columns is NULL; a
              // row with at least one non-null story column builds a full StoryEntity. When it is
              // absent, _tmpStory stays null and the !! when building StoryWithSeen throws
              // NullPointerException, ending the read while endTransaction() still runs.
              val _tmpStory: StoryEntity?
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfWidgetId) &&
                  _cursor.isNull(_cursorIndexOfInternalTags) &&
                  _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfContentType) &&
                  _cursor.isNull(_cursorIndexOfHandle) && _cursor.isNull(_cursorIndexOfName) &&
                  _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLive) &&
                  _cursor.isNull(_cursorIndexOfOriginalPoster) &&
                  _cursor.isNull(_cursorIndexOfResizedPoster) &&
                  _cursor.isNull(_cursorIndexOfThumbnail) &&
                  _cursor.isNull(_cursorIndexOfPosterPortrait) &&
                  _cursor.isNull(_cursorIndexOfPosterLandscape) &&
                  _cursor.isNull(_cursorIndexOfPosterSquare) &&
                  _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfDeeplink) &&
                  _cursor.isNull(_cursorIndexOfPublished) &&
                  _cursor.isNull(_cursorIndexOfPublishedAt) &&
                  _cursor.isNull(_cursorIndexOfUpdatedAt) &&
                  _cursor.isNull(_cursorIndexOfStoryType) && _cursor.isNull(_cursorIndexOfPosition) &&
                  _cursor.isNull(_cursorIndexOfTotalDuration)) {
                _tmpStory = null
              } else {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpWidgetId: Long
                _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
                val _tmpInternalTags: String?
                if (_cursor.isNull(_cursorIndexOfInternalTags)) {
                  _tmpInternalTags = null
                } else {
                  _tmpInternalTags = _cursor.getString(_cursorIndexOfInternalTags)
                }
                val _tmpTags: List<String>?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfTags)
                }
                // Same conversion as in getStoriesByWidget: the raw text or null goes to
                // fromCommaSeparated.
                _tmpTags = __stringListConverter.fromCommaSeparated(_tmp_1)
                val _tmpContentType: String?
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null
                } else {
                  _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
                }
                val _tmpHandle: String?
                if (_cursor.isNull(_cursorIndexOfHandle)) {
                  _tmpHandle = null
                } else {
                  _tmpHandle = _cursor.getString(_cursorIndexOfHandle)
                }
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpLive: Boolean?
                val _tmp_2: Int?
                if (_cursor.isNull(_cursorIndexOfLive)) {
                  _tmp_2 = null
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfLive)
                }
                // Same 1/0/NULL rule as in getStoriesByWidget: any non-zero integer reads as true.
                _tmpLive = _tmp_2?.let { it != 0 }
                val _tmpOriginalPoster: String?
                if (_cursor.isNull(_cursorIndexOfOriginalPoster)) {
                  _tmpOriginalPoster = null
                } else {
                  _tmpOriginalPoster = _cursor.getString(_cursorIndexOfOriginalPoster)
                }
                val _tmpResizedPoster: String?
                if (_cursor.isNull(_cursorIndexOfResizedPoster)) {
                  _tmpResizedPoster = null
                } else {
                  _tmpResizedPoster = _cursor.getString(_cursorIndexOfResizedPoster)
                }
                val _tmpThumbnail: String?
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                  _tmpThumbnail = null
                } else {
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
                }
                val _tmpPosterPortrait: String?
                if (_cursor.isNull(_cursorIndexOfPosterPortrait)) {
                  _tmpPosterPortrait = null
                } else {
                  _tmpPosterPortrait = _cursor.getString(_cursorIndexOfPosterPortrait)
                }
                val _tmpPosterLandscape: String?
                if (_cursor.isNull(_cursorIndexOfPosterLandscape)) {
                  _tmpPosterLandscape = null
                } else {
                  _tmpPosterLandscape = _cursor.getString(_cursorIndexOfPosterLandscape)
                }
                val _tmpPosterSquare: String?
                if (_cursor.isNull(_cursorIndexOfPosterSquare)) {
                  _tmpPosterSquare = null
                } else {
                  _tmpPosterSquare = _cursor.getString(_cursorIndexOfPosterSquare)
                }
                val _tmpContent: String?
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent)
                }
                val _tmpDeeplink: String?
                if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                  _tmpDeeplink = null
                } else {
                  _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink)
                }
                val _tmpPublished: Boolean?
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfPublished)) {
                  _tmp_3 = null
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfPublished)
                }
                _tmpPublished = _tmp_3?.let { it != 0 }
                val _tmpPublishedAt: java.util.Date?
                val _tmp_4: Long?
                if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
                  _tmp_4 = null
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfPublishedAt)
                }
                _tmpPublishedAt = __dateConverter.fromTimestamp(_tmp_4)
                val _tmpUpdatedAt: java.util.Date?
                val _tmp_5: Long?
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_5 = null
                } else {
                  _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt)
                }
                _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_5)
                val _tmpStoryType: StoryType?
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfStoryType)) {
                  _tmp_6 = null
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfStoryType)
                }
                _tmpStoryType = when (_tmp_6) {
                  null -> null
                  "DEFAULT" -> StoryType.DEFAULT
                  "AD" -> StoryType.AD
                  "CUSTOM_AD" -> StoryType.CUSTOM_AD
                  else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_6)
                }
                val _tmpPosition: Int?
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                  _tmpPosition = null
                } else {
                  _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                }
                val _tmpTotalDuration: Double?
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                  _tmpTotalDuration = null
                } else {
                  _tmpTotalDuration = _cursor.getDouble(_cursorIndexOfTotalDuration)
                }
                _tmpStory =
                    StoryEntity(_tmpId,_tmpWidgetId,_tmpInternalTags,_tmpTags,_tmpContentType,_tmpHandle,_tmpName,_tmpUrl,_tmpLive,_tmpOriginalPoster,_tmpResizedPoster,_tmpThumbnail,_tmpPosterPortrait,_tmpPosterLandscape,_tmpPosterSquare,_tmpContent,_tmpDeeplink,_tmpPublished,_tmpPublishedAt,_tmpUpdatedAt,_tmpStoryType,_tmpPosition,_tmpTotalDuration)
              }
              // A story with no seen row has NULL here from the LEFT JOIN, which becomes a null
              // seenAt.
              val _tmpSeenAt: java.util.Date?
              val _tmp_7: Long?
              if (_cursor.isNull(_cursorIndexOfSeenAt)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfSeenAt)
              }
              _tmpSeenAt = __dateConverter.fromTimestamp(_tmp_7)
              // A story with no presentation row has NULL here from the LEFT JOIN, which becomes a
              // null presentationDate.
              val _tmpPresentationDate: java.util.Date?
              val _tmp_8: Long?
              if (_cursor.isNull(_cursorIndexOfPresentationDate)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfPresentationDate)
              }
              _tmpPresentationDate = __dateConverter.fromTimestamp(_tmp_8)
              // StoryWithSeen takes the story, the seen date and the presentation date in that
              // order.
              _item =
                  StoryWithSeen(_tmpStory!!,_tmpSeenAt,_tmpPresentationDate)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // The inner finally closes the cursor and releases the query before the outer finally
            // ends the transaction, so the statement is finished before the transaction closes.
            _cursor.close()
            _cursorFactory.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }
}
