/*
 * Reads and writes timeline items in a Room database, together with the attachment and permission
 * rows that belong to them. Most blocking writes follow one pattern: assert that no suspending
 * transaction is in play, open a transaction, run an adapter or a prepared statement, mark
 * success, and end the transaction in finally, so a thrown error rolls back. The numbered
 * TimelineItemUpdateQuery fields are acquired and released around each use. Most single-statement
 * updates pass through executeUpdate and runUpdate, which bind arguments by position. Item reads
 * build their results through TimelineItemLoader, given this DAO, a bound query and a loader type.
 */
package app.persistence.dao

import app.api.CommentDao
import androidx.room.RoomSQLiteQuery
import app.content.Permissions
import app.content.TimelineItem
import androidx.room.RoomDatabase
import androidx.collection.ArrayMap
import app.db.migration.MessengerJsonCodec
import androidx.room.util.appendPlaceholders
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.content.TimelineItemWithAttachment
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import java.util.concurrent.Callable

/**
 * Implements BaseDao, CommentDao and FlagChangeListener over one RoomDatabase. Every adapter and
 * statement field below is built from that same database at construction.
 */
class TimelineItemDaoImpl(
    val database: RoomDatabase,
) : BaseDao<TimelineItem>(), CommentDao, FlagChangeListener {
    /**
     * A single codec instance, shared by the reads and the writes here, for converting between
     * stored text and objects.
     */
    val converters = MessengerJsonCodec()
    private val insertAdapter = MultiEntityInsertionAdapter(this, database, 10)
    /**
     * The same adapter class serves deletes (built with 0) and updates (built with 1). Both
     * receive this DAO.
     */
    private val deleteAdapter = TimelineItemDeleteUpdateAdapter(this, database, 0)
    private val updateAdapter = TimelineItemDeleteUpdateAdapter(this, database, 1)
    /**
     * Each TimelineItemUpdateQuery is built with its own number, and callers must bind arguments
     * in that statement's placeholder order. Number 9 serves onFlagChanged and number 13 the
     * two-argument updateLikeCount.
     */
    private val flagStatement = TimelineItemUpdateQuery(database, 9)
    private val statement10 = TimelineItemUpdateQuery(database, 10)
    private val statement11 = TimelineItemUpdateQuery(database, 11)
    private val statement12 = TimelineItemUpdateQuery(database, 12)
    private val likeCountStatement = TimelineItemUpdateQuery(database, 13)
    private val statement14 = TimelineItemUpdateQuery(database, 14)
    private val statement0 = TimelineItemUpdateQuery(database, 0)
    private val statement1 = TimelineItemUpdateQuery(database, 1)
    private val statement2 = TimelineItemUpdateQuery(database, 2)
    private val statement3 = TimelineItemUpdateQuery(database, 3)
    private val statement4 = TimelineItemUpdateQuery(database, 4)
    private val statement5 = TimelineItemUpdateQuery(database, 5)
    private val statement6 = TimelineItemUpdateQuery(database, 6)
    private val statement7 = TimelineItemUpdateQuery(database, 7)
    private val statement8 = TimelineItemUpdateQuery(database, 8)

    override fun update(item: TimelineItem) {
        // Room throws here if a blocking call is made from a coroutine context inherited from a
        // suspending transaction. Without setTransactionSuccessful, endTransaction rolls back,
        // which is what happens when handle throws.
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            updateAdapter.handle(item)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    override fun update(items: ArrayList<TimelineItem>) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            // All items update in one transaction, so a failure on any item also undoes the items
            // before it.
            updateAdapter.handleMultiple(items)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    override fun upsert(item: TimelineItem): TimelineItem {
        // Unlike the other blocking writes there is no suspending-transaction assert here. The
        // transaction groups whatever BaseDao's upsert does so it commits or rolls back as one,
        // and the same item object is returned.
        this.database.beginTransaction()
        try {
            super.upsert(item)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
        return item
    }

    override fun upsert(items: List<TimelineItem>) {
        this.database.beginTransaction()
        try {
            super.upsert(items)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    // Loads the attachments of the given channel ids into the map, split into chunks above 999 keys.
    fun fetchAttachments(map: ArrayMap<String, ArrayList<Attachment>>) {
        val _keys = map.keys
        // With no keys there is nothing to match, so no query is built.
        if (_keys.isEmpty()) {
            return
        }
        // 999 is SQLite's default limit on bound parameters. recursiveFetchArrayMap splits the map
        // into parts of at most 999 keys and calls back here for each part; 1500 keys run as one
        // query of 999 and one of 501. With true, the parts share the same list objects, so rows
        // added to them need no copying back.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { fetchAttachments(it) }
            return
        }
        val _stringBuilder = StringBuilder("SELECT `id`,`serverId`,`channelId`,`name`,`originalMimeType`,`contentType`,`length`,`created`,`modified`,`downloadUrl`,`localUri`,`fileId`,`storage`,`storageAvailable`,`webViewLink`,`width`,`height`,`displayName`,`orientation` FROM `attachment` WHERE `channelId` IN (")
        val _inputSize = _keys.size
        // Adds one ? per key. The SELECT column order fixes the positions 0 to 18 read below.
        appendPlaceholders(_stringBuilder, _inputSize)
        val _sql = _stringBuilder.append(")").toString()
        val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        for (_item in _keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "channelId")
            // Without a channelId column, rows can't be matched to keys, so nothing is added; the
            // finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String? = if (_cursor.isNull(_itemKeyIndex)) null else _cursor.getString(_itemKeyIndex)
                // Rows whose channelId is null or has no list in the map are skipped. The caller
                // must therefore put a list for each key before calling.
                if (_tmpKey != null) {
                    val _tmpRelation = map[_tmpKey]
                    if (_tmpRelation != null) {
                        val _tmpId: String = _cursor.getString(0)
                        val _tmpServerId: String? = if (_cursor.isNull(1)) null else _cursor.getString(1)
                        val _tmpChannelId: String = _cursor.getString(2)
                        val _tmpName: String? = if (_cursor.isNull(3)) null else _cursor.getString(3)
                        val _tmpOriginalMimeType: String? = if (_cursor.isNull(4)) null else _cursor.getString(4)
                        val _tmpContentType: String? = if (_cursor.isNull(5)) null else _cursor.getString(5)
                        // The contentType text itself isn't kept; only the type the codec parses
                        // from it goes into the Attachment.
                        val _tmpType = converters.parseAttachmentType(_tmpContentType)
                        val _tmpLength: Long? = if (_cursor.isNull(6)) null else _cursor.getLong(6)
                        val _tmpCreated: Long? = if (_cursor.isNull(7)) null else _cursor.getLong(7)
                        val _tmpModified: Long? = if (_cursor.isNull(8)) null else _cursor.getLong(8)
                        val _tmpDownloadUrl: String? = if (_cursor.isNull(9)) null else _cursor.getString(9)
                        val _tmpLocalUri: String? = if (_cursor.isNull(10)) null else _cursor.getString(10)
                        val _tmpFileId: String? = if (_cursor.isNull(11)) null else _cursor.getString(11)
                        val _tmpStorage = converters.parseAttachmentStorage(if (_cursor.isNull(12)) null else _cursor.getString(12))
                        // NULL stays null and any non-zero stored number reads as true.
                        val _tmp: Int? = if (_cursor.isNull(13)) null else _cursor.getInt(13)
                        val _tmpStorageAvailable: Boolean? = if (_tmp == null) null else _tmp != 0
                        val _tmpWebViewLink: String? = if (_cursor.isNull(14)) null else _cursor.getString(14)
                        val _tmpWidth: Int? = if (_cursor.isNull(15)) null else _cursor.getInt(15)
                        val _tmpHeight: Int? = if (_cursor.isNull(16)) null else _cursor.getInt(16)
                        val _tmpDisplayName: String? = if (_cursor.isNull(17)) null else _cursor.getString(17)
                        val _tmpOrientation: Int? = if (_cursor.isNull(18)) null else _cursor.getInt(18)
                        _tmpRelation.add(Attachment(_tmpId, _tmpServerId, _tmpChannelId, _tmpName, _tmpOriginalMimeType,
                            _tmpType, _tmpLength, _tmpCreated, _tmpModified, _tmpDownloadUrl, _tmpLocalUri, _tmpFileId,
                            _tmpStorage, _tmpStorageAvailable, _tmpWebViewLink, _tmpWidth, _tmpHeight, _tmpDisplayName,
                            _tmpOrientation))
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    // Loads the permissions of the given ids into the map, split into chunks above 999 keys.
    fun fetchPermissions(map: ArrayMap<String, Permissions?>) {
        val _keys = map.keys
        if (_keys.isEmpty()) {
            return
        }
        // false makes recursiveFetchArrayMap copy each part's values back into this map, because
        // values here are replaced rather than appended to.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) { fetchPermissions(it) }
            return
        }
        val _stringBuilder = StringBuilder("SELECT `id`,`edit`,`like`,`share`,`comment`,`delete`,`actAsSender`,`accessOriginalAuthor`,`sticky` FROM `permissions` WHERE `id` IN (")
        val _inputSize = _keys.size
        appendPlaceholders(_stringBuilder, _inputSize)
        val _sql = _stringBuilder.append(")").toString()
        val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        for (_item in _keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            // The key column is id, which is also the value read at position 0.
            val _itemKeyIndex = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String? = if (_cursor.isNull(_itemKeyIndex)) null else _cursor.getString(_itemKeyIndex)
                // Keys with no stored row keep whatever value they already had in the map, for
                // example null.
                if (_tmpKey != null && map.containsKey(_tmpKey)) {
                    val _tmpId: String? = if (_cursor.isNull(0)) null else _cursor.getString(0)
                    // edit, like, share and comment are read as plain ints with non-zero meaning
                    // true. Positions 5 to 8 keep a NULL as a null Boolean.
                    val _tmpEdit: Boolean = _cursor.getInt(1) != 0
                    val _tmpLike: Boolean = _cursor.getInt(2) != 0
                    val _tmpShare: Boolean = _cursor.getInt(3) != 0
                    val _tmpComment: Boolean = _cursor.getInt(4) != 0
                    val _tmp: Int? = if (_cursor.isNull(5)) null else _cursor.getInt(5)
                    val _tmpDelete: Boolean? = if (_tmp == null) null else _tmp != 0
                    val _tmp_1: Int? = if (_cursor.isNull(6)) null else _cursor.getInt(6)
                    val _tmpActAsSender: Boolean? = if (_tmp_1 == null) null else _tmp_1 != 0
                    val _tmp_2: Int? = if (_cursor.isNull(7)) null else _cursor.getInt(7)
                    val _tmpAccessOriginalAuthor: Boolean? = if (_tmp_2 == null) null else _tmp_2 != 0
                    val _tmp_3: Int? = if (_cursor.isNull(8)) null else _cursor.getInt(8)
                    val _tmpSticky: Boolean? = if (_tmp_3 == null) null else _tmp_3 != 0
                    // If the cursor holds two rows with the same id, the later one overwrites the
                    // earlier Permissions for that key.
                    map.put(_tmpKey, Permissions(_tmpId, _tmpEdit, _tmpLike, _tmpShare, _tmpComment, _tmpDelete,
                        _tmpActAsSender, _tmpAccessOriginalAuthor, _tmpSticky))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    override fun updateLikeCount(id: String, likes: LikeCountResponse): Int {
        this.database.assertNotSuspendingTransaction()
        val _stmt = this.likeCountStatement.acquire()
        // Position 1 is the like count as JSON, bound as NULL when the codec returns null, and
        // position 2 is the id.
        val _tmp: String? = converters.likeCountToJson(likes)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        if (id == null) {
            _stmt.bindNull(2)
        } else {
            _stmt.bindString(2, id)
        }
        try {
            this.database.beginTransaction()
            try {
                // The result is the number of rows changed, 0 when no item has this id.
                val _result: Int = _stmt.executeUpdateDelete()
                this.database.setTransactionSuccessful()
                return _result
            } finally {
                this.database.endTransaction()
            }
        } finally {
            // Releasing in the outer finally returns the statement even when execution or the
            // transaction throws, so it can be acquired again.
            this.likeCountStatement.release(_stmt)
        }
    }

    fun setSubscribedForNotifications(ids: List<String>) {
        this.database.assertNotSuspendingTransaction()
        val _stringBuilder = StringBuilder()
        // Placeholder 1 holds the new value and the ids follow from position 2. For ids a and b
        // the SQL ends IN (?,?), with 1 bound at 1, a at 2 and b at 3. This method only ever sets
        // the column to 1.
        _stringBuilder.append("UPDATE timelineItems SET subscribedForNotifications = ? WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        // The statement is compiled on every call because its placeholder count depends on the
        // size of the list.
        val _stmt = this.database.compileStatement(_stringBuilder.append(")").toString())
        _stmt.bindLong(1, 1)
        var _argIndex = 2
        for (_item in ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        this.database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    override fun onFlagChanged(id: String?, flag: Boolean) {
        this.database.assertNotSuspendingTransaction()
        // Statement 9 takes the flag as 1 or 0 at position 1 and the id at position 2; the
        // changed-row count is discarded.
        val _stmt = this.flagStatement.acquire()
        _stmt.bindLong(1, if (flag) 1L else 0L)
        if (id == null) {
            _stmt.bindNull(2)
        } else {
            _stmt.bindString(2, id)
        }
        try {
            this.database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.database.setTransactionSuccessful()
            } finally {
                this.database.endTransaction()
            }
        } finally {
            this.flagStatement.release(_stmt)
        }
    }

    fun updateLikes(id: String, likes: LikeCountResponse): Int {
        // The same write as updateLikeCount(id, likes), returning its changed-row count.
        return updateLikeCount(id, likes)
    }

    override fun insert(item: TimelineItem): Long {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        val _result: Long
        try {
            // _result is assigned inside try and returned only after endTransaction, so an insert
            // that throws rolls back and returns nothing.
            _result = insertAdapter.insertAndReturnId(item)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
        return _result
    }

    override fun insert(items: List<TimelineItem>): List<Long> {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        val _result: List<Long>
        try {
            // Gets the list of ids from the insertion adapter's list form; all items are inserted
            // inside one transaction.
            _result = insertAdapter.insertAndReturnIdsList(items)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
        return _result
    }

    /**
     * The newest stored item (greatest created). As in Room's non-null single-row form, an empty
     * table throws.
     */
    fun getLatestPost(): TimelineItem {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM timelineItems ORDER BY created DESC LIMIT 1", 0)
        // Loader type 0 builds the item together with its relations, and only the TimelineItem
        // part is returned.
        return TimelineItemLoader(this, _statement, 0).loadItem()?.timelineItem
            ?: throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <app.content.TimelineItem>.")
    }

    /** The smallest internalId stored, or null for an empty table. */
    fun getMinimumInternalId(): Int? {
        val _statement = RoomSQLiteQuery.acquire("SELECT MIN(internalId) FROM timelineItems", 0)
        this.database.assertNotSuspendingTransaction()
        val _cursor = query(database, _statement, false, null)
        try {
            // MIN over an empty table still returns one row holding NULL, which the isNull check
            // turns into null. moveToFirst guards against a cursor with no rows.
            return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getInt(0) else null
        } finally {
            _cursor.close()
            // Release comes after close and returns the query object to Room's shared pool.
            _statement.release()
        }
    }

    /** One item with its attachments and permissions (loader type 0), or null. */
    suspend fun loadById(id: String?): TimelineItemWithAttachment? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM timelineItems WHERE id = ?", 1)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        // true runs the read inside a transaction, so the item and its related rows come from one
        // state. The CancellationSignal lets a cancelled coroutine cancel the query.
        return CoroutinesRoom.execute(database, true, CancellationSignal(), TimelineItemLoader(this, _statement, 0)) as TimelineItemWithAttachment?
    }

    /**
     * The observed form of loadById (loader type 1 keeps its query until finalize()): re-runs when
     * the item, its attachments or its permissions change.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeTimelineItem(id: String?): androidx.lifecycle.LiveData<TimelineItemWithAttachment?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM timelineItems WHERE id = ?", 1)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        // Changes to these three tables re-run the loader, and true runs each load inside a
        // transaction. The casts only change the declared type.
        return database.invalidationTracker.createLiveData<Any>(
            arrayOf("attachment", "permissions", "timelineItems"),
            true,
            TimelineItemLoader(this, _statement, 1) as Callable<Any?>
        ) as androidx.lifecycle.LiveData<TimelineItemWithAttachment?>
    }

    /** The stored like count of one item (loader type 3, released after the read), or null. */
    suspend fun getLikeCountResponse(id: String?): LikeCountResponse? {
        val _statement = RoomSQLiteQuery.acquire("SELECT likeCountResponse FROM timelineItems WHERE id = ?", 1)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        // A read of a single column, so it runs without a transaction.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), TimelineItemLoader(this, _statement, 3)) as LikeCountResponse?
    }

    /** Writes the item's data JSON through statement 3 (Room's suspend form of a write query). */
    suspend fun updateTimelineData(timelineData: TimelineData?, id: String?) {
        // Arguments are in placeholder order: the data JSON (NULL when data is null), then the id.
        // runUpdate is called directly, skipping executeUpdate's assert, inside the transaction
        // that CoroutinesRoom opens, and its result is discarded.
        CoroutinesRoom.execute(database, true, Callable {
            runUpdate(statement3, arrayOf(timelineData?.let { converters.timelineDataAdapter.toJson(it) }, id))
        })
    }

    /** How many items of this sender's timeline are stored (the offset of the next page). */
    suspend fun countBySender(timelineSenderId: String): Int = CoroutinesRoom.execute(database, false, Callable {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM timelineItems WHERE timelineSenderId = ?", 1)
        query.bindString(1, timelineSenderId)
        val cursor = query(database, query, false, null)
        // COUNT(*) always returns a row, so the 0 branch covers only a cursor with no rows. The
        // cursor is closed and the query released even if reading throws.
        try { if (cursor.moveToFirst()) cursor.getInt(0) else 0 } finally { cursor.close(); query.release() }
    })

    fun clear(timelineSenderId: String) {
        // Each method below passes its arguments in the placeholder order of its numbered
        // statement. Swapped arguments of the same type bind to the wrong columns without any
        // error.
        executeUpdate(statement10, timelineSenderId)
    }

    fun remove(id: String) {
        executeUpdate(statement11, id)
    }

    fun update(unread: Boolean, id: String) {
        // unread is bound as 1 or 0 at position 1, and the id at position 2.
        executeUpdate(statement12, unread, id)
    }

    /** Statement 8: whether the reader confirmed the story items of this story reference. */
    fun updatePostConfirmed(isPostConfirmed: Boolean, remoteReference: String) {
        executeUpdate(statement8, isPostConfirmed, remoteReference)
    }

    fun updateCommentCount(commentCount: Int, id: String) {
        // The Int takes runUpdate's Number branch and is bound as a long.
        executeUpdate(statement0, commentCount, id)
    }

    fun updatePermissions(permissions: PermissionsResponse?, data: TimelineData?, id: String) {
        // Three placeholders: the codec's permissions text, the data JSON and the id. Either text
        // is bound as NULL when it comes out null.
        executeUpdate(statement2, converters.permissionsToJson(permissions), data?.let { converters.timelineDataAdapter.toJson(it) }, id)
    }

    fun updateBookMarkId(bookMarkId: String?, id: String) {
        // A null bookMarkId is bound as NULL.
        executeUpdate(statement4, bookMarkId, id)
    }

    fun updateSavedBookmark(savedBookmark: Boolean, id: String) {
        executeUpdate(statement5, savedBookmark, id)
    }

    /** Statement 6: the bookmark id of the items that hold this bookmark. */
    fun resetStatement(newUserId: String?, referenceId: String) {
        executeUpdate(statement6, newUserId, referenceId)
    }

    /** Statement 7: the saved flag of the items that hold this bookmark. */
    fun archiveStatement(archived: Boolean, referenceId: String) {
        executeUpdate(statement7, archived, referenceId)
    }

    /** Statement 14: the like count of the item with this id or of the items of this article. */
    fun updateLikeCount(likes: LikeCountResponse, id: String, articleId: String): Int {
        // Returns the number of rows the statement changed.
        return executeUpdate(statement14, converters.likeCountToJson(likes), id, articleId)
    }

    private fun executeUpdate(statement: TimelineItemUpdateQuery, vararg args: Any?): Int {
        this.database.assertNotSuspendingTransaction()
        // The assert is the only step added to runUpdate. Suspending callers call runUpdate
        // directly from their own transaction.
        return runUpdate(statement, args)
    }

    /**
     * The body Room generates for a write query: binds the arguments in their order (null, text,
     * boolean as 0/1, number), runs the statement in a transaction and releases it.
     */
    private fun runUpdate(statement: TimelineItemUpdateQuery, args: Array<out Any?>): Int {
        // Positions are 1-based, one per argument. For executeUpdate(statement12, true, "x"),
        // position 1 gets 1 and position 2 gets "x". An argument that is not null, String, Boolean
        // or Number throws ClassCastException, and toLong drops any fractional part.
        val _stmt = statement.acquire()
        args.forEachIndexed { index, arg ->
            when (arg) {
                null -> _stmt.bindNull(index + 1)
                is String -> _stmt.bindString(index + 1, arg)
                is Boolean -> _stmt.bindLong(index + 1, if (arg) 1L else 0L)
                else -> _stmt.bindLong(index + 1, (arg as Number).toLong())
            }
        }
        try {
            this.database.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                this.database.setTransactionSuccessful()
                return _result
            } finally {
                this.database.endTransaction()
            }
        } finally {
            // Release sits in the outer finally, so the statement goes back to its holder even
            // when execution or the transaction throws.
            statement.release(_stmt)
        }
    }
}
