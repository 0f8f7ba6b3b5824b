/*
 * Builds and binds Room write statements for a single attachment row, with the statement kind set
 * by the operation number given at construction. Room calls createQuery() to get the SQL and then
 * bind() for each entity it handles. bind() casts the entity and hands it to bindAttachment, which
 * fills the placeholders in the same order as the SQL text. Operation 0 deletes by id using one
 * slot. Any other value rewrites nineteen columns and needs twenty slots, the last repeating the
 * id for the WHERE clause.
 */
package app.persistence.dao

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * Binds one Attachment either to a delete by id (operation 0) or to a full-row update (any other
 * value); the SQL from createQuery() and the slots bound in bindAttachment must line up by position.
 */
class AttachmentDeleteOrUpdateAdapter(
    val database: AttachmentDao2,
    appDatabase: RoomDatabase,
    val operation: Int
) : EntityDeletionOrUpdateAdapter<Any>(appDatabase) {

    /**
     * The text depends on operation alone, so one instance always issues the same kind of
     * statement. Adding a column to the UPDATE means adding a bind at the matching position below
     * and moving the WHERE slot up by one.
     */
    override fun createQuery(): String {
        return when (operation) {
            0 -> "DELETE FROM `attachment` WHERE `id` = ?"
            else -> "UPDATE OR ABORT `attachment` SET `id` = ?,`serverId` = ?,`channelId` = ?,`name` = ?,`originalMimeType` = ?,`contentType` = ?,`length` = ?,`created` = ?,`modified` = ?,`downloadUrl` = ?,`localUri` = ?,`fileId` = ?,`storage` = ?,`storageAvailable` = ?,`webViewLink` = ?,`width` = ?,`height` = ?,`displayName` = ?,`orientation` = ? WHERE `id` = ?"
        }
    }

    /**
     * Both branches cast to Attachment and call the same method, because bindAttachment itself
     * branches on operation. Any other entity type fails with ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (operation) {
            0 -> bindAttachment(statement, entity as Attachment)
            else -> bindAttachment(statement, entity as Attachment)
        }
    }

    /**
     * Each slot is bound as NULL when the property is null, and otherwise as text or as a long, so
     * a null never reaches bindString or bindLong. The single value variable is reused for every
     * text slot.
     */
    fun bindAttachment(statement: SupportSQLiteStatement, entity: Attachment) {
        var value: String? = null

        when (operation) {
            0 -> {
                // A delete needs only the key. A null id binds NULL, and `id = NULL` matches no
                // row in SQL, so nothing is deleted.
                value = entity.id

                if (value == null) statement.bindNull(
                    1
                )
                else statement.bindString(
                    1,
                    value
                )
            }
            else -> {
                // Slot 1 sets the id column itself. It is written with the same value that slot 20
                // matches on, so the row keeps its key.
                value = entity.id

                if (value == null) statement.bindNull(
                    1
                )
                else statement.bindString(
                    1,
                    value
                )

                value = entity.serverId

                if (value == null) statement.bindNull(
                    2
                )
                else statement.bindString(
                    2,
                    value
                )

                value = entity.channelId

                if (value == null) statement.bindNull(
                    3
                )
                else statement.bindString(
                    3,
                    value
                )

                value = entity.name

                if (value == null) statement.bindNull(
                    4
                )
                else statement.bindString(
                    4,
                    value
                )

                value = entity.originalMimeType

                if (value == null) statement.bindNull(
                    5
                )
                else statement.bindString(
                    5,
                    value
                )

                // The content type is stored by its name property, and a null content type stores
                // NULL rather than failing.
                value = entity.contentType?.name

                if (value == null) statement.bindNull(
                    6
                )
                else statement.bindString(
                    6,
                    value
                )

                // Whole-number properties are widened with toLong() because the statement binds
                // integers only through bindLong.
                val long2 = entity.length

                if (long2 == null) statement.bindNull(
                    7
                )
                else statement.bindLong(
                    7,
                    long2.toLong()
                )

                val long3 = entity.created

                if (long3 == null) statement.bindNull(
                    8
                )
                else statement.bindLong(
                    8,
                    long3.toLong()
                )

                val long4 = entity.modified

                if (long4 == null) statement.bindNull(
                    9
                )
                else statement.bindLong(
                    9,
                    long4.toLong()
                )

                value = entity.downloadUrl

                if (value == null) statement.bindNull(
                    10
                )
                else statement.bindString(
                    10,
                    value
                )

                value = entity.localUri

                if (value == null) statement.bindNull(
                    11
                )
                else statement.bindString(
                    11,
                    value
                )

                value = entity.fileId

                if (value == null) statement.bindNull(
                    12
                )
                else statement.bindString(
                    12,
                    value
                )

                // The storage property is also stored by its name, with NULL for a null storage.
                val storageStatusValue = entity.storage?.name

                if (storageStatusValue == null) statement.bindNull(
                    13
                )
                else statement.bindString(
                    13,
                    storageStatusValue
                )

                // The flag is stored as an integer: true.compareTo(false) is 1 and
                // false.compareTo(false) is 0, while a null flag stays NULL.
                val boolean = entity.storageAvailable

                if (boolean == null) statement.bindNull(
                    14
                )
                else statement.bindLong(
                    14,
                    (boolean as Boolean).compareTo(
                        false
                    ).toLong()
                )

                value = entity.webViewLink

                if (value == null) statement.bindNull(
                    15
                )
                else statement.bindString(
                    15,
                    value
                )

                val int2 = entity.width

                if (int2 == null) statement.bindNull(
                    16
                )
                else statement.bindLong(
                    16,
                    int2.toLong()
                )

                val int3 = entity.height

                if (int3 == null) statement.bindNull(
                    17
                )
                else statement.bindLong(
                    17,
                    int3.toLong()
                )

                value = entity.displayName

                if (value == null) statement.bindNull(
                    18
                )
                else statement.bindString(
                    18,
                    value
                )

                val int4 = entity.orientation

                if (int4 == null) statement.bindNull(
                    19
                )
                else statement.bindLong(
                    19,
                    int4.toLong()
                )

                // Slot 20 fills the WHERE clause, which matches the row by the entity's id. If
                // that id is null, no row matches and the update changes nothing.
                value = entity.id

                if (value == null) statement.bindNull(
                    20
                )
                else statement.bindString(
                    20,
                    value
                )
            }
        }
    }

}
