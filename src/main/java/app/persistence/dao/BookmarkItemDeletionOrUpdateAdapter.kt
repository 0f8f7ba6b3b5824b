/*
 * Writes a SavedBookMarkItem into one of two statements on bookmarkItems: a delete keyed on
 * idBookmark, or an UPDATE OR ABORT that rewrites every column. The mode value passed to the
 * constructor picks between them. Room's adapter base takes the SQL from createQuery and calls
 * bind for each entity, so the indexes bound here must follow the column order in the query text.
 * Nested objects and lists become JSON or joined strings through the dao's converters.
 */
package app.persistence.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem

// Mode 0 deletes a bookmark by id; any other mode updates the whole row.
class BookmarkItemDeletionOrUpdateAdapter(
  val dao: BookmarkDao,
  database: CoyoMemoryDatabase,
  val mode: Int,
) : EntityDeletionOrUpdateAdapter<SavedBookMarkItem>(database) {
  /**
   * The SQL is fixed per instance because mode is a val.
   */
  protected override fun createQuery(): String =
      when (mode) {
        0 -> "DELETE FROM `bookmarkItems` WHERE `idBookmark` = ?"
        else ->
            "UPDATE OR ABORT `bookmarkItems` SET `idBookmark` = ?,`created` = ?,`author` = ?,`recipient` = ?,`targetId` = ?,`targetType` = ?,`content` = ?,`message` = ?,`readConfirmation` = ?,`wasDeleted` = ?,`totalElements` = ?,`last` = ?,`pageable` = ?,`itemType` = ?,`event` = ?,`article` = ?,`page` = ?,`workspace` = ?,`relevantSharedData` = ?,`targetItemId` = ?,`attachment` = ?,`linkPreviews` = ?,`videoPreviews` = ?,`storyTarget` = ?,`isReadConfirmed` = ?,`teaserTitle` = ?,`teaserContent` = ?,`teaserMedia` = ?,`surveyLink` = ?,`surveyButtonText` = ?,`title` = ?,`surveyType` = ?,`isTimelinePoll` = ? WHERE `idBookmark` = ?"
      }

  protected override fun bind(statement: SupportSQLiteStatement, entity: SavedBookMarkItem) {
    // Delete mode needs only the key placeholder, so it returns before reading any converters.
    if (mode == 0) {
      bindString(statement, 1, entity.idBookmark)
      return
    }
    val converters = dao.converters
    // Index 1 sets idBookmark and index 34 is the WHERE key; both get the same id, so the update
    // never changes the primary key.
    bindString(statement, 1, entity.idBookmark)
    bindLong(statement, 2, entity.created)
    val tmpAuthor: String? = converters.senderItemToJson(entity.author)
    bindString(statement, 3, tmpAuthor)
    val tmpRecipient: String? = converters.senderItemToJson(entity.recipient)
    bindString(statement, 4, tmpRecipient)
    bindString(statement, 5, entity.targetId)
    bindString(statement, 6, entity.targetType)
    bindString(statement, 7, entity.content)
    bindString(statement, 8, entity.message)
    // Nullable flags have three states: true binds 1, false binds 0, null binds SQL NULL, e.g.
    // readConfirmation = false stores 0 at placeholder 9.
    val tmpReadConfirmation: Int? = entity.readConfirmation?.let { if (it) 1 else 0 }
    if (tmpReadConfirmation == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, tmpReadConfirmation.toLong())
    }
    // wasDeleted is non-null, so its column always gets 0 or 1.
    val _tmp: Int = if (entity.wasDeleted) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    statement.bindLong(11, entity.totalElements.toLong())
    val tmpLastPage: Int? = entity.last?.let { if (it) 1 else 0 }
    if (tmpLastPage == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, tmpLastPage.toLong())
    }
    statement.bindLong(13, entity.pageable.toLong())
    // itemType is stored as the text of its name, so this column is never bound as NULL.
    bindString(statement, 14, entity.itemType.name)
    val tmpSharedEvent: String? =
        entity.event?.let { converters.sharedEventDataAdapter.toJson(it) }
    bindString(statement, 15, tmpSharedEvent)
    val tmpArticleData: String? =
        entity.article?.let { converters.articleTimelineDataAdapter.toJson(it) }
    bindString(statement, 16, tmpArticleData)
    val tmpTimelinePage: String? =
        entity.page?.let { converters.timelinePageAdapter.toJson(it) }
    bindString(statement, 17, tmpTimelinePage)
    // workspace uses the same timeline page adapter as page, so both columns hold the same JSON
    // shape.
    val tmpWorkspacePage: String? =
        entity.workspace?.let { converters.timelinePageAdapter.toJson(it) }
    bindString(statement, 18, tmpWorkspacePage)
    val tmpRelevantSharedData: String? =
        entity.relevantSharedData?.let { converters.sharedTargetDataResponseAdapter.toJson(it) }
    bindString(statement, 19, tmpRelevantSharedData)
    bindString(statement, 20, entity.targetItemId)
    // The join helpers return nullable strings, which bindString turns into SQL NULL.
    val tmpAttachment: String? = converters.joinAttachments(entity.attachment)
    bindString(statement, 21, tmpAttachment)
    val tmpLinkPreviews: String? = converters.joinLinkPreviews(entity.linkPreviews)
    bindString(statement, 22, tmpLinkPreviews)
    val tmpVideoPreviews: String? = converters.joinVideoPreviews(entity.videoPreviews)
    bindString(statement, 23, tmpVideoPreviews)
    val tmpStoryTarget: String? =
        entity.storyTarget?.let { converters.storyTargetItemResponseAdapter.toJson(it) }
    bindString(statement, 24, tmpStoryTarget)
    val tmpReadConfirmed: Int? = entity.isReadConfirmed?.let { if (it) 1 else 0 }
    if (tmpReadConfirmed == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, tmpReadConfirmed.toLong())
    }
    bindString(statement, 26, entity.teaserTitle)
    bindString(statement, 27, entity.teaserContent)
    val tmpTeaserMedia: String? = converters.joinTeaserMedia(entity.teaserMedia)
    bindString(statement, 28, tmpTeaserMedia)
    bindString(statement, 29, entity.surveyLink)
    bindString(statement, 30, entity.surveyButtonText)
    bindString(statement, 31, entity.title)
    bindString(statement, 32, entity.surveyType)
    val tmpTimelinePoll: Int? = entity.isTimelinePoll?.let { if (it) 1 else 0 }
    if (tmpTimelinePoll == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, tmpTimelinePoll.toLong())
    }
    // This must stay placeholder 34, after the 33 SET columns; adding a column shifts it.
    bindString(statement, 34, entity.idBookmark)
  }

  /**
   * Turns a null value into SQL NULL, because SupportSQLiteStatement.bindString takes a non-null
   * String; both modes use it.
   */
  private fun bindString(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindString(index, value)
    }
  }

  /**
   * Does the same null handling for integer columns; here only created uses it.
   */
  private fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindLong(index, value)
    }
  }
}
