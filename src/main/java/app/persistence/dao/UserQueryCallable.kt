package app.persistence.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.content.Contact
import java.util.concurrent.Callable

/**
 * Runs one of ContactDao2's single-contact reads: the first matching row as a Contact, null when
 * none matches. Kind 1 is a one-shot read and releases its query; kind 2 feeds a LiveData, keeps
 * the query for the next run and releases it when dropped.
 */
class UserQueryCallable(
    val dao: ContactDao2,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Contact?> {

    override fun call(): Contact? {
        val cursor = query(dao.database, query, false, null)
        try {
            return if (cursor.moveToFirst()) ContactDao2.readContact(dao, cursor) else null
        } finally {
            cursor.close()
            if (kind == 1) {
                query.release()
            }
        }
    }

    protected fun finalize() {
        if (kind != 1) {
            query.release()
        }
    }
}
