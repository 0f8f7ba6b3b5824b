/*
 * Reads and writes rows of the file_details table through a Room database. Nearly every write
 * asserts it is off the main thread, opens a transaction, runs one adapter or shared statement,
 * marks success and ends the transaction in a finally, so an exception rolls the change back.
 * Shared statements are acquired and bound before that transaction and released in an outer
 * finally. Reads either return a Flow that Room re-runs when file_details changes, or run a cursor
 * once and close it.
 */
package app.persistence.dao

import app.api.CommentDao
import app.db.migration.MessengerJsonCodec
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import androidx.room.util.appendPlaceholders
import androidx.room.RoomDatabase
import adapter.EntityInsertionAdapter
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.DatabaseSession
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Extends BaseDao over Any. Each single-entity override casts to FileDetails before any
 * transaction opens, so a value of another type throws ClassCastException and leaves no
 * transaction open.
 */
class FileDetailsDao(database: CoyoMemoryDatabase) :
    BaseDao<Any>(), CommentDao, FlagChangeListener {

    val database: RoomDatabase = database
    val converter = MessengerJsonCodec()

    val insertAdapter = EntityInsertionAdapter(this, database, 21)

    init {
        // Instance is created but not retained.
        FileDetailsDeleteOrUpdateAdapter(this, database, 0)
    }

    val updateAdapter =
        FileDetailsDeleteOrUpdateAdapter(this, database, 1)

    /**
     * The four statements below differ only by the number passed. Each method that uses one
     * acquires it, binds parameters 1 and 2, and releases it in a finally so the next caller can
     * acquire it again.
     */
    val subscribedStatement =
        FileDetailsUpdateStatement(database, 0)

    val likesStatement =
        FileDetailsUpdateStatement(database, 1)

    val typeStatement =
        FileDetailsUpdateStatement(database, 2)

    val visibilityStatement =
        FileDetailsUpdateStatement(database, 3)

    /**
     * updateAdapter.handle runs inside the transaction. If it throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the change back.
     */
    override fun update(entity: Any) {
        val item = entity as FileDetails

        database.assertNotMainThread()
        database.beginTransaction()

        try {
            updateAdapter.handle(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The whole list is handled in one transaction, so one failing item also undoes the items
     * already written.
     */
    override fun update(list: ArrayList<Any>) {
        database.assertNotMainThread()
        database.beginTransaction()

        try {
            updateAdapter.handleMultiple(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs BaseDao's upsert inside this DAO's transaction and returns the same instance it was
     * given. Unlike update and insert, it makes no main-thread assertion.
     */
    override fun upsert(entity: Any): Any {
        val item = entity as FileDetails

        database.beginTransaction()

        try {
            super.upsert(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        return item
    }

    override fun upsert(items: List<Any>) {
        database.beginTransaction()

        try {
            super.upsert(items)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Status goes to parameter 1 and id to parameter 2, with a null id bound as NULL. The release
     * sits in the outer finally, so the statement is returned even if beginTransaction or the
     * update throws.
     */
    fun updateStatus(status: Int, id: String?) {
        database.assertNotMainThread()

        val statement = typeStatement.acquire().apply {
            bindLong(1, status.toLong())

            if (id == null) {
                bindNull(2)
            } else {
                bindString(2, id)
            }
        }

        try {
            database.beginTransaction()

            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            typeStatement.release(statement)
        }
    }

    /**
     * The counts are stored as the JSON text converter.likeCountToJson builds, or NULL when it
     * returns null. The method returns the row count from executeUpdateDelete.
     */
    fun updateLikes(id: String?, likes: LikeCountResponse): Int {
        database.assertNotMainThread()

        val statement = likesStatement.acquire().apply {
            val likesJson = converter.likeCountToJson(likes)
            if (likesJson == null) bindNull(1) else bindString(1, likesJson)

            if (id == null) bindNull(2) else bindString(2, id)
        }

        try {
            database.beginTransaction()

            // also keeps the row count as the return value and marks success only after the update
            // has returned. An exception skips the mark, and the transaction rolls back.
            return try {
                statement.executeUpdateDelete().also {
                    database.setTransactionSuccessful()
                }
            } finally {
                database.endTransaction()
            }
        } finally {
            likesStatement.release(statement)
        }
    }

    /**
     * Sets subscribedForNotifications to 1 for all listed ids with one statement sized to the
     * list. Parameter 1 holds the flag, so ids start at 2. For ["a", null, "b"] the SQL ends IN
     * (?,?,?) and binds 1→1, 2→"a", 3→NULL, 4→"b"; the NULL entry matches no row.
     */
    fun markSubscribed(ids: List<String?>) {
        database.assertNotMainThread()

        val builder = StringBuilder()
        builder.append("UPDATE file_details SET subscribedForNotifications = ? WHERE id IN (")
        appendPlaceholders(builder, ids.size)
        // The statement is compiled on each call because the number of placeholders depends on
        // ids.size.
        val statement = database.compileStatement(builder.append(")").toString())
        var argIndex = 2

        statement.bindLong(1, 1L)

        ids.forEach { id ->
            if (id == null) {
                statement.bindNull(argIndex)
            } else {
                statement.bindString(argIndex, id)
            }
            argIndex++
        }

        database.beginTransaction()

        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Writes flag as 1 or 0 to parameter 1 and id to parameter 2 of subscribedStatement. It
     * follows the same acquire, transaction, release order as updateStatus.
     */
    override fun onFlagChanged(id: String?, flag: Boolean) {
        database.assertNotMainThread()

        val statement = subscribedStatement.acquire().apply {
            bindLong(1, if (flag) 1L else 0L)

            if (id == null) {
                bindNull(2)
            } else {
                bindString(2, id)
            }
        }

        try {
            database.beginTransaction()

            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            subscribedStatement.release(statement)
        }
    }

    override fun updateLikeCount(id: String, likes: LikeCountResponse): Int {
        return updateLikes(id, likes)
    }

    /** One transaction for all counts (ReactionRepository.cacheLikeCount), as WikiArticleDao.updateLikeCounts. */
    fun updateLikeCounts(counts: Map<String, LikeCountResponse>) {
        // Each updateLikes call opens a transaction nested in this one, and nothing commits until
        // this outer one ends. An exception for any id ends the outer transaction without success,
        // which rolls back the counts already written. The per-id row counts are discarded.
        database.beginTransaction()
        try {
            counts.forEach { (id, likes) -> updateLikes(id, likes) }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun insert(entity: Any): Long {
        val item = entity as FileDetails

        database.assertNotMainThread()
        database.beginTransaction()

        return try {
            // The row id returned is whatever insertAdapter.insertAndReturnId yields for the item.
            val rowId = insertAdapter.insertAndReturnId(item)
            database.setTransactionSuccessful()
            rowId
        } finally {
            database.endTransaction()
        }
    }

    override fun insert(items: List<Any>): List<Long> {
        database.assertNotMainThread()
        database.beginTransaction()

        return try {
            // All items are inserted in one transaction, and the id list from insertAdapter is
            // passed on as is.
            val rowIds = insertAdapter.insertAndReturnIdsList(items)
            database.setTransactionSuccessful()
            rowIds
        } finally {
            database.endTransaction()
        }
    }

    /** Deletes the stored entries of one folder of a space (statement kind 3). */
    fun deleteFolderContent(parentId: String, senderId: String) {
        database.assertNotMainThread()
        val statement = visibilityStatement.acquire()
        // parentId goes to parameter 1 and senderId to 2, the reverse of the order
        // loadDocumentFiles and selectCount bind them.
        statement.bindString(1, parentId)
        statement.bindString(2, senderId)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            visibilityStatement.release(statement)
        }
    }

    /** One file's details by id, re-read on every change of file_details (QueryCallable kind 0). */
    @Suppress("UNCHECKED_CAST")
    fun getFileDetails(id: String): Flow<FileDetails?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM file_details WHERE id = ?", 1)
        query.bindString(1, id)
        // false means each re-run is not wrapped in a transaction. The table list makes Room call
        // the callable again whenever file_details is invalidated.
        return CoroutinesRoom.createFlow(database, false, arrayOf("file_details"), QueryCallable(this, query, 0) as Callable<FileDetails?>)
    }

    /** The files of one folder of a space, folders first, then by name (the server's order), as pages of rows. */
    fun loadDocumentFiles(senderId: String, folderId: String): DatabaseSession {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM file_details WHERE senderId = ? AND parentId = ? ORDER BY folder DESC, name", 2)
        query.bindString(1, senderId)
        query.bindString(2, folderId)
        return DatabaseSession(this, query, 9, database, arrayOf("file_details"))
    }

    /** How many files of the folder are stored (the offset the next server page starts at). */
    fun selectCount(senderId: String, folderId: String): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM file_details WHERE senderId = ? AND parentId = ?", 2)
        query.bindString(1, senderId)
        query.bindString(2, folderId)
        // COUNT(*) yields one row even for an empty folder, so the 0 fallback only covers an empty
        // cursor. The cursor is closed and the query released even if reading throws.
        val cursor = androidx.room.util.query(database, query, false, null)
        return try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** One file of a sender by id, or null (QueryCallable kind 1: reads the first row and releases the query). */
    fun getFile(senderId: String?, fileId: String?): FileDetails? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM file_details WHERE senderId = ? AND id = ?", 2)
        // A null senderId or fileId is bound as NULL, and = NULL never matches, so such a call
        // finds no row.
        if (senderId == null) query.bindNull(1) else query.bindString(1, senderId)
        if (fileId == null) query.bindNull(2) else query.bindString(2, fileId)
        return QueryCallable(this, query, 1).call() as FileDetails?
    }

    /** The like counts stored with the file (CommentsViewModel.syncLikeState merges a pushed like into them). */
    fun getLikeCount(id: String): LikeCountResponse? {
        val query = RoomSQLiteQuery.acquire("SELECT likeCountResponse FROM file_details WHERE id = ? LIMIT 1", 1)
        query.bindString(1, id)
        val cursor = androidx.room.util.query(database, query, false, null)
        try {
            // No row gives null without parsing. A row whose column is NULL passes null to
            // parseLikeCountResponse.
            return if (cursor.moveToFirst()) converter.parseLikeCountResponse(if (cursor.isNull(0)) null else cursor.getString(0)) else null
        } finally {
            cursor.close()
            query.release()
        }
    }
}
