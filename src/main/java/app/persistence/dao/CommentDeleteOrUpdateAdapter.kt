/*
 * Turns one Comment into either a delete by id or an update of nineteen columns, depending on the
 * operation number fixed at construction. Room reads the SQL from createQuery() and calls bind()
 * per entity, which casts the entity and delegates to bindComment. That method fills the
 * placeholders in the order the UPDATE text names the columns, with the id again at slot 20 for
 * the WHERE clause. Two properties are turned into JSON by the converters held on the database
 * object passed in.
 */
package app.persistence.dao

import com.quaranix.messenger.android.io.persistence.data.Comment
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class CommentDeleteOrUpdateAdapter(
    val database: AttachmentDao,
    appDatabase: RoomDatabase,
    val operation: Int
) : EntityDeletionOrUpdateAdapter<Any>(appDatabase) {

    /**
     * UPDATE OR ABORT makes a constraint violation abort this statement. The column order here
     * fixes the slot numbers used in bindComment.
     */
    override fun createQuery(): String {
        return when (operation) {
            0 -> "DELETE FROM `comment` WHERE `id` = ?"
            else -> "UPDATE OR ABORT `comment` SET `id` = ?,`targetId` = ?,`targetTypeName` = ?,`senderId` = ?,`created` = ?,`modified` = ?,`message` = ?,`edited` = ?,`removed` = ?,`isReported` = ?,`permissions` = ?,`subCommentCount` = ?,`likeCountResponse` = ?,`subscriptionToken` = ?,`parentId` = ?,`subscribedForNotifications` = ?,`translatedMessage` = ?,`isTranslationDisplayed` = ?,`isTranslatable` = ? WHERE `id` = ?"
        }
    }

    /**
     * Both branches do the same thing, since bindComment branches on operation itself.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (operation) {
            0 -> bindComment(statement, entity as Comment)
            else -> bindComment(statement, entity as Comment)
        }
    }

    /**
     * value and num are reused for every text slot and every nullable flag.
     */
    fun bindComment(statement: SupportSQLiteStatement, entity: Comment) {
        var value: String? = null
        var num: Int? = null

        when (operation) {
            0 -> {
                value = entity.id

                if (value == null) statement.bindNull(1)
                else statement.bindString(1, value)
            }

            else -> {
                value = entity.id

                if (value == null) statement.bindNull(1)
                else statement.bindString(1, value)

                value = entity.targetId

                if (value == null) statement.bindNull(2)
                else statement.bindString(2, value)

                // Read once up front; it serialises permissions at slot 11 and like counts at slot
                // 13.
                val converters = database.converters

                value = entity.targetTypeName?.name

                if (value == null) statement.bindNull(3)
                else statement.bindString(3, value)

                value = entity.senderId

                if (value == null) statement.bindNull(4)
                else statement.bindString(4, value)

                // created and modified are bound with no null check, so they are always written as
                // numbers.
                statement.bindLong(5, entity.created)
                statement.bindLong(6, entity.modified)

                value = entity.message

                if (value == null) statement.bindNull(7)
                else statement.bindString(7, value)

                val boolean = entity.edited

                // A nullable flag maps to null, 1 or 0, so the column can keep an unknown state as
                // NULL. For example, edited = false binds 0, and edited = null binds NULL.
                num =
                    if (boolean == null) null
                    else if (boolean as Boolean) 1
                    else 0

                if (num == null) statement.bindNull(8)
                else statement.bindLong(8, num.toLong())

                val boolean2 = entity.removed

                // Non-null flags such as removed are always written as 1 or 0, never as NULL.
                statement.bindLong(
                    9,
                    if (boolean2) 1 else 0
                )

                val boolean3 = entity.isReported

                num =
                    if (boolean3 == null) null
                    else if (boolean3 as Boolean) 1
                    else 0

                if (num == null) statement.bindNull(10)
                else statement.bindLong(10, num.toLong())

                // A null JSON result from the converter is stored as NULL.
                value = converters.permissionsToJson(entity.permissions)

                if (value == null) statement.bindNull(11)
                else statement.bindString(11, value)

                val integer = entity.subCommentCount

                if (integer == null) statement.bindNull(12)
                else statement.bindLong(12, integer.toLong())

                value = converters.likeCountToJson(entity.likeCountResponse)

                if (value == null) statement.bindNull(13)
                else statement.bindString(13, value)

                value = entity.subscriptionToken

                if (value == null) statement.bindNull(14)
                else statement.bindString(14, value)

                value = entity.parentId

                if (value == null) statement.bindNull(15)
                else statement.bindString(15, value)

                val booleanSub = entity.subscribedForNotifications

                statement.bindLong(
                    16,
                    if (booleanSub) 1 else 0
                )

                value = entity.translatedMessage

                if (value == null) statement.bindNull(17)
                else statement.bindString(17, value)

                statement.bindLong(18, if (entity.isTranslationDisplayed) 1 else 0)

                statement.bindLong(19, if (entity.isTranslatable) 1 else 0)

                // Slot 20 is the WHERE id. It repeats slot 1, so the row keeps its key.
                value = entity.id

                if (value == null) statement.bindNull(20)
                else statement.bindString(20, value)
            }
        }
    }
}
