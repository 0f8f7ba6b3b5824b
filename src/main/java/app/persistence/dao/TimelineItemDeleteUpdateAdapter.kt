/*
 * Binds TimelineItem objects to the SQL of a Room EntityDeletionOrUpdateAdapter. createQuery gives
 * the statement text for the chosen mode, and bind fills its placeholders for one entity at a
 * time; Room runs the pair for each object it is handed. In update mode every column is written
 * and the row is located by internalId. Nested objects are turned into JSON text or enum names
 * through the converters held by the owning TimelineItemDaoImpl. The positions bound in bindEntity
 * must follow the column order of the UPDATE text exactly.
 */
package app.persistence.dao

import app.content.TimelineItem
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter

// Mode 0 deletes a timeline item by its internalId; any other mode updates all of its columns.
public class TimelineItemDeleteUpdateAdapter(
    val dao: TimelineItemDaoImpl,
    database: RoomDatabase,
    val mode: Int
) : EntityDeletionOrUpdateAdapter<TimelineItem>(database) {

    /**
     * With UPDATE OR ABORT, SQLite aborts only this statement on a constraint violation, such as a
     * clash on a unique column, and the caller receives an exception.
     */
    public override fun createQuery(): String {
        when (mode) {
            0 -> return "DELETE FROM `timelineItems` WHERE `internalId` = ?"
            else -> return "UPDATE OR ABORT `timelineItems` SET `internalId` = ?,`id` = ?,`data` = ?,`timelineSenderId` = ?,`author` = ?,`recipient` = ?,`itemType` = ?,`created` = ?,`stickyExpiry` = ?,`restricted` = ?,`unread` = ?,`parentPublic` = ?,`remoteReference` = ?,`reportThresholdExceeded` = ?,`likeCountResponse` = ?,`relevantShareResponse` = ?,`commentCount` = ?,`linkPreviews` = ?,`videoPreviews` = ?,`permissions` = ?,`subscriptionToken` = ?,`articleId` = ?,`savedBookmark` = ?,`bookMarkId` = ?,`isPostConfirmed` = ?,`storyTarget` = ?,`subscribedForNotifications` = ?,`isTranslatable` = ?,`praisedSenders` = ? WHERE `internalId` = ?"
        }
    }

    /**
     * Both branches call bindEntity, which itself picks the columns by mode.
     */
    public override fun bind(statement: SqlStatement, entity: TimelineItem) {
        when (mode) {
            0 -> bindEntity(statement, entity)
            else -> bindEntity(statement, entity)
        }
    }

    public fun bindEntity(statement: SqlStatement, entity: TimelineItem) {
        when (mode) {
            0 -> {
                // The delete has a single placeholder, the internalId as a long. A null internalId
                // binds NULL, which matches no row.
                if (entity.internalId == null) statement.bindNull(1)
                else statement.bindLong(1, entity.internalId!!.toLong())
            }
            else -> {
                // Placeholders 1 to 29 follow the SET list in order, and placeholder 30 is the
                // WHERE key.
                if (entity.internalId == null) statement.bindNull(1)
                else statement.bindLong(1, entity.internalId!!.toLong())
                if (entity.id == null) statement.bindNull(2) else statement.bindString(2, entity.id)
                // data is always converted and bound as text, with no null branch.
                val _tmp: String =
                    this.dao.converters.timelineDataAdapter.toJson(entity.data)
                statement.bindString(3, _tmp)
                if (entity.timelineSenderId == null) statement.bindNull(4)
                else statement.bindString(4, entity.timelineSenderId)
                val _tmp_1: String? =
                    this.dao.converters.senderItemToJson(entity.author)
                if (_tmp_1 == null) statement.bindNull(5) else statement.bindString(5, _tmp_1)
                val _tmp_2: String? =
                    this.dao.converters.senderItemToJson(entity.recipient)
                if (_tmp_2 == null) statement.bindNull(6) else statement.bindString(6, _tmp_2)
                // itemType is stored as its enum constant name, so renaming a constant changes the
                // text written for new rows.
                val _tmp_3: String = entity.itemType.name
                if (_tmp_3 == null) statement.bindNull(7) else statement.bindString(7, _tmp_3)
                statement.bindLong(8, entity.created)
                if (entity.stickyExpiry == null) statement.bindNull(9)
                else statement.bindLong(9, entity.stickyExpiry!!)
                // Nullable Boolean columns map three ways: null binds NULL, true binds 1 and false
                // binds 0. The same pattern repeats for unread, parentPublic and
                // reportThresholdExceeded.
                val _tmpToInt: Int?
                val `_tmp_4`: Boolean? = entity.restricted
                if (`_tmp_4` == null) {
                    _tmpToInt = null
                } else {
                    _tmpToInt = if (`_tmp_4`) 1 else 0
                }
                if (_tmpToInt == null) statement.bindNull(10) else statement.bindLong(10, _tmpToInt.toLong())
                val _tmpToInt_1: Int?
                val `_tmp_5`: Boolean? = entity.unread
                if (`_tmp_5` == null) {
                    _tmpToInt_1 = null
                } else {
                    _tmpToInt_1 = if (`_tmp_5`) 1 else 0
                }
                if (_tmpToInt_1 == null) statement.bindNull(11) else statement.bindLong(11, _tmpToInt_1.toLong())
                val _tmpToInt_2: Int?
                val `_tmp_6`: Boolean? = entity.parentPublic
                if (`_tmp_6` == null) {
                    _tmpToInt_2 = null
                } else {
                    _tmpToInt_2 = if (`_tmp_6`) 1 else 0
                }
                if (_tmpToInt_2 == null) statement.bindNull(12) else statement.bindLong(12, _tmpToInt_2.toLong())
                if (entity.remoteReference == null) statement.bindNull(13)
                else statement.bindString(13, entity.remoteReference!!)
                val _tmpToInt_3: Int?
                val `_tmp_7`: Boolean? = entity.reportThresholdExceeded
                if (`_tmp_7` == null) {
                    _tmpToInt_3 = null
                } else {
                    _tmpToInt_3 = if (`_tmp_7`) 1 else 0
                }
                if (_tmpToInt_3 == null) statement.bindNull(14) else statement.bindLong(14, _tmpToInt_3.toLong())
                val _tmp_8: String? =
                    this.dao.converters.likeCountToJson(entity.likeCountResponse)
                if (_tmp_8 == null) statement.bindNull(15) else statement.bindString(15, _tmp_8)
                // The share response goes to its adapter only when it is present; otherwise the
                // column gets NULL.
                val _tmpToJson: String?
                val `_tmp_9`: RelevantShareResponse? = entity.relevantShareResponse
                if (`_tmp_9` == null) {
                    _tmpToJson = null
                } else {
                    _tmpToJson = this.dao.converters.relevantShareResponseAdapter.toJson(`_tmp_9`)
                }
                if (_tmpToJson == null) statement.bindNull(16) else statement.bindString(16, _tmpToJson)
                if (entity.commentCount == null) statement.bindNull(17)
                else statement.bindLong(17, entity.commentCount!!.toLong())
                val _tmp_10: String? =
                    this.dao.converters.joinLinkPreviews(entity.linkPreviews)
                if (_tmp_10 == null) statement.bindNull(18) else statement.bindString(18, _tmp_10)
                val _tmp_11: String? =
                    this.dao.converters.joinVideoPreviews(entity.videoPreviews)
                if (_tmp_11 == null) statement.bindNull(19) else statement.bindString(19, _tmp_11)
                val _tmp_12: String? =
                    this.dao.converters.permissionsToJson(entity.permissions)
                if (_tmp_12 == null) statement.bindNull(20) else statement.bindString(20, _tmp_12)
                if (entity.subscriptionToken == null) statement.bindNull(21)
                else statement.bindString(21, entity.subscriptionToken!!)
                if (entity.articleId == null) statement.bindNull(22)
                else statement.bindString(22, entity.articleId!!)
                // Non-null Booleans always store 1 or 0, never NULL.
                statement.bindLong(23, (if (entity.savedBookmark) 1 else 0).toLong())
                if (entity.bookMarkId == null) statement.bindNull(24)
                else statement.bindString(24, entity.bookMarkId!!)
                statement.bindLong(25, (if (entity.isPostConfirmed) 1 else 0).toLong())
                val _tmpToJson_1: String?
                val `_tmp_13`: StoryTargetItemResponse? = entity.storyTarget
                if (`_tmp_13` == null) {
                    _tmpToJson_1 = null
                } else {
                    _tmpToJson_1 = this.dao.converters.storyTargetItemResponseAdapter.toJson(`_tmp_13`)
                }
                if (_tmpToJson_1 == null) statement.bindNull(26) else statement.bindString(26, _tmpToJson_1)
                statement.bindLong(27, (if (entity.subscribedForNotifications) 1 else 0).toLong())
                statement.bindLong(28, (if (entity.isTranslatable) 1 else 0).toLong())
                val _tmp_14: String? =
                    this.dao.converters.joinSenderItems(entity.praisedSenders)
                if (_tmp_14 == null) statement.bindNull(29) else statement.bindString(29, _tmp_14)
                // internalId is bound a second time here for the WHERE clause, and position 1
                // already writes it back unchanged in SET.
                if (entity.internalId == null) statement.bindNull(30)
                else statement.bindLong(30, entity.internalId!!.toLong())
            }
        }
    }
}
