/*
 * Binds Message entities for Room's delete-or-update adapter on the message table, with kind
 * choosing the statement. Kind 0 deletes the row by id; any other value rewrites every column of
 * the row matched by id. createQuery supplies the SQL, and bind routes each value through
 * bindEntity, which fills the placeholders in the order that SQL lists its columns.
 */
package app.persistence.dao

import app.content.Message
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement

class MessageUpdateAdapter(
    val owner: MessageDao,
    database: RoomDatabase,
    val kind: Int
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * Kind 0 yields a one-parameter delete. Every other kind yields a 14-parameter update whose
     * last parameter is the WHERE id. UPDATE OR ABORT stops that statement on a constraint
     * conflict and undoes its changes.
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "DELETE FROM `message` WHERE `id` = ?"
            else -> "UPDATE OR ABORT `message` SET `id` = ?,`serverId` = ?,`channelId` = ?,`message` = ?,`notificationType` = ?,`notificationArg1` = ?,`notificationArg2` = ?,`created` = ?,`contact` = ?,`updatedId` = ?,`syncingState` = ?,`hasAttachments` = ?,`deleted` = ? WHERE `id` = ?"
        }

    /**
     * Both branches cast the value to Message. The real difference by kind lies in bindEntity.
     */
    override fun bind(statement: SqlStatement, value: Any) {
        when (kind) {
            0 -> bindEntity(statement, value as Message)
            else -> bindEntity(statement, value as Message)
        }
    }

    /**
     * Kind 0 binds only the id, and a null id binds NULL, which matches no row in the delete.
     */
    fun bindEntity(statement: SqlStatement, message: Message) {
        when (kind) {
            0 -> {
                val id = message.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
            }
            else -> {
                val id = message.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }

                val serverId = message.serverId
                if (serverId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, serverId)
                }

                val channelId = message.channelId
                if (channelId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, channelId)
                }

                val msgContent = message.message
                if (msgContent == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, msgContent)
                }

                // notificationType is stored as its toString text, or NULL when absent.
                val notificationTypeName = message.notificationType?.toString()
                if (notificationTypeName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, notificationTypeName)
                }

                val notificationArg1 = message.notificationArg1
                if (notificationArg1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, notificationArg1)
                }

                val notificationArg2 = message.notificationArg2
                if (notificationArg2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, notificationArg2)
                }

                // created and updatedId are non-null longs and are bound directly.
                statement.bindLong(8, message.created)

                val contact = message.contact
                if (contact == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, contact)
                }

                statement.bindLong(10, message.updatedId)

                // syncingState is stored by its enum constant name.
                val syncingStateName = message.syncingState.name
                if (syncingStateName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, syncingStateName)
                }

                val hasAttachments = message.hasAttachments
                // The nullable Boolean becomes 1, 0 or NULL: true→1, false→0, null→NULL. deleted
                // below is non-null and always binds 1 or 0.
                val hasAttachmentsInt = hasAttachments?.let { if (it) 1 else 0 }
                if (hasAttachmentsInt == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, hasAttachmentsInt.toLong())
                }

                statement.bindLong(13, if (message.deleted) 1L else 0L)

                // The id read at the top also fills the WHERE parameter, so SET id writes the
                // value being matched and the row keeps its key. A message with id "m1" binds "m1"
                // at both 1 and 14.
                if (id == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, id)
                }
            }
        }
    }
}
