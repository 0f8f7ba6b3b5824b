/*
 * Room data access for attachment rows: writes run inside a database transaction that is marked
 * successful only after the adapter or statement call returns, so an exception leaves
 * endTransaction to roll the work back. Reads acquire a pooled RoomSQLiteQuery, run it through
 * DBUtil.query and turn each cursor row into an Attachment, using the shared MessengerJsonCodec
 * for the contentType and storage text columns. Single-row writes go through SharedSQLiteStatement
 * objects built once in the constructor; each is acquired, bound, executed and then released back
 * to its owner in a finally block. Most public methods assert they are off the main thread first,
 * but upsert, replace, delete and getAttachmentByIdDirectly do not.
 */
package app.persistence.dao;

import android.database.Cursor;

import adapter.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.quaranix.messenger.android.io.model.AttachmentType;
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage;
import com.quaranix.messenger.android.io.persistence.data.Attachment;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements the StringKeyedListDao operations for Attachment; the single-item overloads cast
 * their Object argument to Attachment, so another type fails with ClassCastException before
 * anything is written.
 */
public final class AttachmentDao2 extends StringKeyedListDao {
    /**
     * The one database that every query, statement and transaction in this class runs against.
     */
    public final RoomDatabase database;
    /**
     * Used by both insert overloads.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Used only by delete().
     */
    public final AttachmentDeleteOrUpdateAdapter insertionAdapter;
    /**
     * Used only by the two update overloads.
     */
    public final AttachmentDeleteOrUpdateAdapter deletionAdapter;
    /**
     * Used by updateFileServerId, which binds three parameters in the order serverId, downloadUrl,
     * id.
     */
    public final AttachmentStatement deleteQuery;
    /**
     * Used by updateAttachmentLocation through runUpdate, which binds newUrl first and
     * attachmentId second.
     */
    public final AttachmentStatement updateQuery;
    public final AttachmentStatement findByMessageQuery;
    /**
     * Used by updateStagedUpload with the attachment id as its only parameter.
     */
    public final AttachmentStatement findByIdQuery;
    /**
     * Used by clearLocalUri with the id as its only parameter.
     */
    public final AttachmentStatement findAllQuery;
    public final SharedSQLiteStatement downloadUrlQuery;
    /**
     * One codec instance per DAO, shared by findByKey and readAttachments for every row they
     * decode.
     */
    public final MessengerJsonCodec converters = new MessengerJsonCodec();

    /**
     * Builds every adapter and statement once against the same database; a SharedSQLiteStatement
     * keeps one compiled statement and hands it out again whenever it is not in use.
     */
    public AttachmentDao2(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(this, __db, 9);
        this.insertionAdapter = new AttachmentDeleteOrUpdateAdapter(this, __db, 0);
        this.deletionAdapter = new AttachmentDeleteOrUpdateAdapter(this, __db, 1);
        this.deleteQuery = new AttachmentStatement(__db, 0);
        this.updateQuery = new AttachmentStatement(__db, 1);
        // created but never kept
        new AttachmentStatement(__db, 2);
        this.findByMessageQuery = new AttachmentStatement(__db, 3);
        this.findByIdQuery = new AttachmentStatement(__db, 4);
        this.findAllQuery = new AttachmentStatement(__db, 5);
        this.downloadUrlQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new url and parameter 2 the row id, which is why
                // updateAttachmentDownloadUrl passes downloadUrl before attachmentId.
                return "UPDATE attachment SET downloadUrl = ? WHERE id = ?";
            }
        };
    }

    @Override
    public final List insert(List items) {
        // The thread check runs before beginTransaction, so a call from the main thread fails
        // without opening a transaction.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The whole list is inserted inside a single transaction, so an exception partway
            // through undoes the rows already inserted.
            List list = this.insertAdapter.insertAndReturnIdsList(items);
            // Reached only if the insert returned; on an exception endTransaction in the finally
            // block ends the transaction without this mark, which rolls it back.
            this.database.setTransactionSuccessful();
            return list;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long insert(Object item) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The cast happens inside the transaction; a wrong type throws here and the empty
            // transaction is simply ended.
            long longValue = this.insertAdapter.insertAndReturnId((Attachment) item);
            this.database.setTransactionSuccessful();
            return longValue;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList items) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // As with the list insert, one transaction covers every item, so the list is updated
            // all together or not at all.
            this.deletionAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void update(Object item) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle((Attachment) item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object upsert(Object item) {
        // super.upsert runs inside this transaction, so whatever steps it takes commit together;
        // the argument itself is returned, not a row read back from the database.
        this.database.beginTransaction();
        try {
            super.upsert((Attachment) item);
            this.database.setTransactionSuccessful();
            return item;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the attachments joined to the given message; a null messageId binds NULL, and since
     * "messageId = NULL" is never true in SQL the result is then an empty list.
     */
    @Override
    public final ArrayList findByKey(String messageId) {
        // static read of the query pool, result unused
        TreeMap pool = RoomSQLiteQuery.queryPool;
        // The join yields one result row per matching message_attachment row, so an attachment
        // with no link to this message is not returned.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT attachment.*  FROM attachment  JOIN message_attachment ON (message_attachment.attachmentId = attachment.id AND message_attachment.messageId = ?)", 1);
        if (messageId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, messageId);
        }
        this.database.assertNotMainThread();
        // The cursor is used directly rather than copied, and no cancellation signal is passed.
        Cursor _cursor = DBUtil.query(this.database, acquire, false, null);
        ArrayList _result;
        try {
            // A missing column throws here, inside the try, so the cursor is still closed and the
            // query released.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfOriginalMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "originalMimeType");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
            int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "storage");
            int _cursorIndexOfStorageAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "storageAvailable");
            int _cursorIndexOfWebViewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewLink");
            int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            // The row count only sizes the list; the loop below adds one Attachment per row.
            _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : _cursor.getString(_cursorIndexOfServerId);
                String _tmpChannelId = _cursor.isNull(_cursorIndexOfChannelId) ? null : _cursor.getString(_cursorIndexOfChannelId);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpOriginalMimeType = _cursor.isNull(_cursorIndexOfOriginalMimeType) ? null : _cursor.getString(_cursorIndexOfOriginalMimeType);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                this.converters.getClass();
                // The raw text, including null for a NULL column, is handed to the codec, which
                // decides the resulting AttachmentType.
                AttachmentType _tmpContentType2 = this.converters.parseAttachmentType(_tmpContentType);
                Long _tmpLength = _cursor.isNull(_cursorIndexOfLength) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLength));
                Long _tmpCreated = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Long _tmpModified = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                String _tmpDownloadUrl = _cursor.isNull(_cursorIndexOfDownloadUrl) ? null : _cursor.getString(_cursorIndexOfDownloadUrl);
                String _tmpLocalUri = _cursor.isNull(_cursorIndexOfLocalUri) ? null : _cursor.getString(_cursorIndexOfLocalUri);
                String _tmpFileId = _cursor.isNull(_cursorIndexOfFileId) ? null : _cursor.getString(_cursorIndexOfFileId);
                String _tmpStorage = _cursor.isNull(_cursorIndexOfStorage) ? null : _cursor.getString(_cursorIndexOfStorage);
                AttachmentStorage _tmpStorage2 = this.converters.parseAttachmentStorage(_tmpStorage);
                // storageAvailable is stored as an integer and read as three states: NULL gives
                // null, 0 gives false and any other value, such as 1 or 2, gives true.
                Integer _tmp = _cursor.isNull(_cursorIndexOfStorageAvailable) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStorageAvailable));
                Boolean _tmpStorageAvailable;
                if (_tmp == null) {
                    _tmpStorageAvailable = null;
                } else {
                    _tmpStorageAvailable = _tmp.intValue() != 0;
                }
                String webViewLink = _cursor.isNull(_cursorIndexOfWebViewLink) ? null : _cursor.getString(_cursorIndexOfWebViewLink);
                Integer _tmpWidth = _cursor.isNull(_cursorIndexOfWidth) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfWidth));
                Integer _tmpHeight = _cursor.isNull(_cursorIndexOfHeight) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHeight));
                String _tmpDisplayName = _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName);
                Integer _tmpOrientation = _cursor.isNull(_cursorIndexOfOrientation) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOrientation));
                // Arguments follow the Attachment constructor's parameter order, the same order
                // readAttachments takes from COLUMNS.
                _result.add(new Attachment(_tmpId, _tmpServerId, _tmpChannelId, _tmpName, _tmpOriginalMimeType, _tmpContentType2, _tmpLength, _tmpCreated, _tmpModified, _tmpDownloadUrl, _tmpLocalUri, _tmpFileId, _tmpStorage2, _tmpStorageAvailable, webViewLink, _tmpWidth, _tmpHeight, _tmpDisplayName, _tmpOrientation));
            }
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen even if
            // mapping a row throws.
            _cursor.close();
            acquire.release();
        }
        return _result;
    }

    @Override
    public final List<Attachment> findAllWithLocalUri() {
        // The SQL has no placeholders, so the query is acquired with an argument count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM attachment WHERE localUri IS NOT NULL", 0);
        this.database.assertNotMainThread();
        return readAttachments(query);
    }

    /** The stored attachment with this server id, or null. */
    @Override
    public final Attachment getAttachment(String serverId) {
        // LIMIT 1 returns at most one row; without ORDER BY, SQL does not fix which row that is
        // when several rows share a serverId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM attachment WHERE serverId = ? LIMIT 1", 1);
        query.bindString(1, serverId);
        this.database.assertNotMainThread();
        List<Attachment> rows = readAttachments(query);
        // An empty result means no matching row, reported as null rather than as an exception.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The stored attachment with this id, or null. */
    public final Attachment getAttachmentByIdDirectly(String id) {
        // Unlike getAttachment, this lookup runs without the main-thread assertion.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM attachment WHERE id = ? LIMIT 1", 1);
        query.bindString(1, id);
        List<Attachment> rows = readAttachments(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Deletes the attachment's row by id (adapter kind 0). */
    public final void delete(Attachment attachment) {
        // Runs in its own transaction with no main-thread assertion.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.handle(attachment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Inserts the attachment, or updates its row when the id is already stored. */
    public final void replace(Attachment attachment) {
        // Delegates to upsert, so it uses upsert's transaction and likewise skips the main-thread
        // assertion.
        upsert(attachment);
    }

    /**
     * Resolves each name in COLUMNS to a cursor index once, so that index[k] holds the position of
     * COLUMNS[k]; for example, index[13] is storageAvailable. The query is released in the finally
     * block, so a caller must not use it again after this call.
     */
    private List<Attachment> readAttachments(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            ArrayList<Attachment> result = new ArrayList<>(cursor.getCount());
            int[] index = new int[COLUMNS.length];
            for (int i = 0; i < COLUMNS.length; i++) {
                index[i] = CursorUtil.getColumnIndexOrThrow(cursor, COLUMNS[i]);
            }
            while (cursor.moveToNext()) {
                // id (index 0) and channelId (index 2) are read with getString directly, and every
                // other column goes through the helpers that turn SQL NULL into Java null.
                result.add(new Attachment(cursor.getString(index[0]), text(cursor, index[1]), cursor.getString(index[2]),
                        text(cursor, index[3]), text(cursor, index[4]), this.converters.parseAttachmentType(text(cursor, index[5])),
                        number(cursor, index[6]), number(cursor, index[7]), number(cursor, index[8]), text(cursor, index[9]),
                        text(cursor, index[10]), text(cursor, index[11]), this.converters.parseAttachmentStorage(text(cursor, index[12])),
                        cursor.isNull(index[13]) ? null : cursor.getInt(index[13]) != 0, text(cursor, index[14]),
                        integer(cursor, index[15]), integer(cursor, index[16]), text(cursor, index[17]), integer(cursor, index[18])));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Points the attachment at the file's web view link (statement kind 1). */
    @Override
    public final void updateAttachmentLocation(String attachmentId, String newUrl) {
        // newUrl fills parameter 1 and attachmentId parameter 2 of the statement.
        runUpdate(this.updateQuery, newUrl, attachmentId);
    }

    /** Drops the staged local attachment once its upload is assigned (statement kind 4, delete by id). */
    @Override
    public final int updateStagedUpload(String attachmentId) {
        // Returns the number of rows the statement changed, 0 when no row has this id.
        return runUpdate(this.findByIdQuery, attachmentId);
    }

    @Override
    public final void updateAttachmentDownloadUrl(String attachmentId, String downloadUrl) {
        runUpdate(this.downloadUrlQuery, downloadUrl, attachmentId);
    }

    /**
     * Binds args to 1-based positions in the order given and binds NULL for a null entry; for
     * example, runUpdate(downloadUrlQuery, null, "a1") binds NULL to 1 and "a1" to 2. Binding
     * happens before the transaction starts.
     */
    private int runUpdate(SharedSQLiteStatement shared, String... args) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = shared.acquire();
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, args[i]);
            }
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows were changed, which becomes the return
            // value.
            int count = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            // Releasing after endTransaction, and even when execution throws, lets the next
            // acquire reuse the same compiled statement.
            shared.release(statement);
        }
    }

    @Override
    public final void clearLocalUri(String id) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.findAllQuery.acquire();
        statement.bindString(1, id);
        this.database.beginTransaction();
        try {
            // The changed-row count is not returned to the caller.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.findAllQuery.release(statement);
        }
    }

    /**
     * 19 column names whose positions 0 to 18 must match both the index slots used in
     * readAttachments and the Attachment constructor's parameter order.
     */
    private static final String[] COLUMNS = {"id", "serverId", "channelId", "name", "originalMimeType", "contentType",
            "length", "created", "modified", "downloadUrl", "localUri", "fileId", "storage", "storageAvailable",
            "webViewLink", "width", "height", "displayName", "orientation"};

    /**
     * Maps SQL NULL to null; otherwise returns the column as text.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Maps SQL NULL to null; otherwise returns the column boxed as a Long.
     */
    private static Long number(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /**
     * Maps SQL NULL to null; otherwise returns the column boxed as an Integer.
     */
    private static Integer integer(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /** Stores the server id and download url of an attachment that was uploaded. */
    @Override
    public final void updateFileServerId(String id, String serverId, String downloadUrl) {
        // Binds serverId to position 1, downloadUrl to 2 and id to 3, with NULL for any null
        // argument.
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteQuery.acquire();
        if (serverId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, serverId);
        }
        if (downloadUrl == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, downloadUrl);
        }
        if (id == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, id);
        }
        this.database.beginTransaction();
        try {
            // The changed-row count is not returned to the caller.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteQuery.release(statement);
        }
    }
}
