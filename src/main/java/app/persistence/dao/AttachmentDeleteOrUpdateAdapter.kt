package app.persistence.dao

import androidx.room.RoomDatabase as g0_2
import androidx.room.EntityDeletionOrUpdateAdapter as l_2
import j9.i_2
import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * Binds one Attachment either to a delete by id (operation 0) or to a full-row update (any other
 * value); the SQL from d() and the slots bound in bindAttachment must line up by position.
 */
class AttachmentDeleteOrUpdateAdapter(
    val database: AttachmentDao2,
    appDatabase: g0_2,
    val operation: Int
) : l_2(appDatabase) {

    override fun d(): String {
        return when (operation) {
            // A delete binds only slot 1, the id.
            0 -> "DELETE FROM `attachment` WHERE `id` = ?"
            else -> "UPDATE OR ABORT `attachment` SET `id` = ?,`serverId` = ?,`channelId` = ?,`name` = ?,`originalMimeType` = ?,`contentType` = ?,`length` = ?,`created` = ?,`modified` = ?,`downloadUrl` = ?,`localUri` = ?,`fileId` = ?,`storage` = ?,`storageAvailable` = ?,`webViewLink` = ?,`width` = ?,`height` = ?,`displayName` = ?,`orientation` = ? WHERE `id` = ?"
        }
    }

    /**
     * Both branches call bindAttachment; the operation check inside it chooses the slots.
     */
    override fun g(statement: i_2, entity: Any) {
        when (operation) {
            0 -> bindAttachment(statement, entity as Attachment)
            else -> bindAttachment(statement, entity as Attachment)
        }
    }

    fun bindAttachment(statement: i_2, entity: Attachment) {
        var value: String? = null

        when (operation) {
            0 -> {
                value = entity.id

                if (value == null) statement.a0(
                    1
                )
                else statement.n(
                    1,
                    value
                )
            }
            else -> {
                // For the update, slot 1 sets the id and slot 20 repeats it in the WHERE clause,
                // so the row keeps its key.
                value = entity.id

                if (value == null) statement.a0(
                    1
                )
                else statement.n(
                    1,
                    value
                )

                value = entity.serverId

                if (value == null) statement.a0(
                    2
                )
                else statement.n(
                    2,
                    value
                )

                value = entity.channelId

                if (value == null) statement.a0(
                    3
                )
                else statement.n(
                    3,
                    value
                )

                value = entity.name

                if (value == null) statement.a0(
                    4
                )
                else statement.n(
                    4,
                    value
                )

                value = entity.originalMimeType

                if (value == null) statement.a0(
                    5
                )
                else statement.n(
                    5,
                    value
                )

                // contentType is stored by enum name; renaming a constant orphans stored values.
                value = entity.contentType.name

                if (value == null) statement.a0(
                    6
                )
                else statement.n(
                    6,
                    value
                )

                val long2 = entity.length

                if (long2 == null) statement.a0(
                    7
                )
                else statement.D(
                    7,
                    long2.toLong()
                )

                val long3 = entity.created

                if (long3 == null) statement.a0(
                    8
                )
                else statement.D(
                    8,
                    long3.toLong()
                )

                val long4 = entity.modified

                if (long4 == null) statement.a0(
                    9
                )
                else statement.D(
                    9,
                    long4.toLong()
                )

                value = entity.downloadUrl

                if (value == null) statement.a0(
                    10
                )
                else statement.n(
                    10,
                    value
                )

                value = entity.localUri

                if (value == null) statement.a0(
                    11
                )
                else statement.n(
                    11,
                    value
                )

                value = entity.fileId

                if (value == null) statement.a0(
                    12
                )
                else statement.n(
                    12,
                    value
                )

                // A null storage status binds NULL instead of an enum name.
                val storageStatusValue = entity.storage?.name

                if (storageStatusValue == null) statement.a0(
                    13
                )
                else statement.n(
                    13,
                    storageStatusValue
                )

                // compareTo(false) yields 1 for true and 0 for false, so the column holds 0 or 1,
                // or NULL when unknown.
                val boolean = entity.storageAvailable

                if (boolean == null) statement.a0(
                    14
                )
                else statement.D(
                    14,
                    (boolean as Boolean).compareTo(
                        false
                    ).toLong()
                )

                value = entity.webViewLink

                if (value == null) statement.a0(
                    15
                )
                else statement.n(
                    15,
                    value
                )

                // Width, height and orientation widen to Long for binding; a null dimension stays
                // NULL.
                val int2 = entity.width

                if (int2 == null) statement.a0(
                    16
                )
                else statement.D(
                    16,
                    int2.toLong()
                )

                val int3 = entity.height

                if (int3 == null) statement.a0(
                    17
                )
                else statement.D(
                    17,
                    int3.toLong()
                )

                value = entity.displayName

                if (value == null) statement.a0(
                    18
                )
                else statement.n(
                    18,
                    value
                )

                val int4 = entity.orientation

                if (int4 == null) statement.a0(
                    19
                )
                else statement.D(
                    19,
                    int4.toLong()
                )

                // Must equal the id bound in slot 1 so the update targets the row it rewrites.
                value = entity.id

                if (value == null) statement.a0(
                    20
                )
                else statement.n(
                    20,
                    value
                )
            }
        }
    }

}
