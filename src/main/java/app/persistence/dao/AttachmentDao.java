/*
 * Reads attachment rows for a set of channel ids into lists the caller supplies, and writes
 * comments through Room adapters and a shared statement. fetchAttachments fills an ArrayMap whose
 * values are lists the caller has already placed there. Key sets that are too large are split into
 * chunks, and each chunk re-enters the same method. Every insert, update and upsert override runs
 * inside a database transaction. The upsert overrides hand off to BaseDao's insert-then-update
 * logic, whose inner calls open nested transactions that only take effect when the outer one ends.
 * updateLikeCount binds a JSON form of a like count to a reusable shared statement and returns how
 * many rows changed.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaranix.messenger.android.io.model.AttachmentType;
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.persistence.data.Attachment;
import com.quaranix.messenger.android.io.persistence.data.Comment;

import adapter.EntityInsertionAdapter;
import app.db.migration.MessengerJsonCodec;
import androidx.room.util.StringUtil;
import androidx.room.util.RelationUtil;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class AttachmentDao extends BaseDao implements app.api.CommentDao {


    // Fills each list in the map with the attachments whose channelId equals that list's key.
    // Nothing is returned; the caller reads the results from the map afterwards.
    public final void fetchAttachments(final ArrayMap _map) {
        final Set _keySet = _map.keySet();
        // An empty key set returns before any SQL is built, so an IN () clause with no values is
        // never produced.
        if (_keySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: the map is handled in chunks
        if (_map.size() > 999) {
            // Each chunk handed to the lambda goes through this method again, so the query code
            // below runs once per chunk. The lambda returns Unit because the helper expects a
            // Kotlin function.
            RelationUtil.recursiveFetchArrayMap(_map, true, map -> { fetchAttachments((ArrayMap) map); return kotlin.Unit.INSTANCE; });
            return;
        }
        // The column order of this SELECT is what the fixed cursor indices 0 to 18 below rely on.
        // Any column added or moved here must be matched there.
        final StringBuilder _sb = new StringBuilder("SELECT `id`,`serverId`,`channelId`,`name`,`originalMimeType`,`contentType`,`length`,`created`,`modified`,`downloadUrl`,`localUri`,`fileId`,`storage`,`storageAvailable`,`webViewLink`,`width`,`height`,`displayName`,`orientation` FROM `attachment` WHERE `channelId` IN (");
        final int _inputSize = _keySet.size();
        // One placeholder is appended per key; for example, three keys give "IN (?,?,?)".
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        // The query is acquired with the same argument count as there are placeholders, so every ?
        // gets a binding.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        // SQLite parameter indices start at 1, not 0.
        int _argIndex = 1;
        for (Object _key : _keySet) {
            final String _item = (String) _key;
            if (_item == null) {
                // A null key is bound as NULL, and IN (NULL) matches no row in SQL, so such a key
                // never gets attachments.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(_db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "channelId");
            // If the cursor has no channelId column, no list is filled. The finally block still
            // closes the cursor on this early return.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These indices are positions in the SELECT above, not looked up by name. This is only
            // valid because the query text is built in this method.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfServerId = 1;
            final int _cursorIndexOfChannelId = 2;
            final int _cursorIndexOfName = 3;
            final int _cursorIndexOfOriginalMimeType = 4;
            final int _cursorIndexOfContentType = 5;
            final int _cursorIndexOfLength = 6;
            final int _cursorIndexOfCreated = 7;
            final int _cursorIndexOfModified = 8;
            final int _cursorIndexOfDownloadUrl = 9;
            final int _cursorIndexOfLocalUri = 10;
            final int _cursorIndexOfFileId = 11;
            final int _cursorIndexOfStorage = 12;
            final int _cursorIndexOfStorageAvailable = 13;
            final int _cursorIndexOfWebViewLink = 14;
            final int _cursorIndexOfWidth = 15;
            final int _cursorIndexOfHeight = 16;
            final int _cursorIndexOfDisplayName = 17;
            final int _cursorIndexOfOrientation = 18;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Rows with a null channelId are skipped, and so are rows whose channel has no
                // list in the map. Several rows for one channel are appended to the same list in
                // cursor order.
                if (_tmpKey != null) {
                    // Map values must be ArrayList<Attachment>; any other value type fails this
                    // cast.
                    final ArrayList<Attachment> _tmpRelation = (ArrayList<Attachment>) _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Attachment _item_1;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
                        }
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpOriginalMimeType;
                        if (_cursor.isNull(_cursorIndexOfOriginalMimeType)) {
                            _tmpOriginalMimeType = null;
                        } else {
                            _tmpOriginalMimeType = _cursor.getString(_cursorIndexOfOriginalMimeType);
                        }
                        final String _tmpContentType;
                        if (_cursor.isNull(_cursorIndexOfContentType)) {
                            _tmpContentType = null;
                        } else {
                            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        }
                        // The stored contentType text is turned into an AttachmentType by the
                        // shared converters, including when the text is null.
                        final AttachmentType _tmpContentType_1 = converters.parseAttachmentType(_tmpContentType);
                        final Long _tmpLength;
                        if (_cursor.isNull(_cursorIndexOfLength)) {
                            _tmpLength = null;
                        } else {
                            _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                        }
                        final Long _tmpCreated;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmpCreated = null;
                        } else {
                            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        }
                        final Long _tmpModified;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmpModified = null;
                        } else {
                            _tmpModified = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final String _tmpDownloadUrl;
                        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                            _tmpDownloadUrl = null;
                        } else {
                            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                        }
                        final String _tmpLocalUri;
                        if (_cursor.isNull(_cursorIndexOfLocalUri)) {
                            _tmpLocalUri = null;
                        } else {
                            _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
                        }
                        final String _tmpFileId;
                        if (_cursor.isNull(_cursorIndexOfFileId)) {
                            _tmpFileId = null;
                        } else {
                            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                        }
                        final String _tmpStorage;
                        if (_cursor.isNull(_cursorIndexOfStorage)) {
                            _tmpStorage = null;
                        } else {
                            _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
                        }
                        // The storage text goes through the same converters to become an
                        // AttachmentStorage.
                        final AttachmentStorage _tmpStorage_1 = converters.parseAttachmentStorage(_tmpStorage);
                        final Boolean _tmpStorageAvailable;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfStorageAvailable)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfStorageAvailable);
                        }
                        // The integer column becomes a nullable Boolean: NULL stays null, 0 gives
                        // false, and any non-zero value such as 1 or 2 gives true.
                        if (_tmp == null) {
                            _tmpStorageAvailable = null;
                        } else {
                            _tmpStorageAvailable = _tmp != 0;
                        }
                        final String _tmpWebViewLink;
                        if (_cursor.isNull(_cursorIndexOfWebViewLink)) {
                            _tmpWebViewLink = null;
                        } else {
                            _tmpWebViewLink = _cursor.getString(_cursorIndexOfWebViewLink);
                        }
                        final Integer _tmpWidth;
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmpWidth = null;
                        } else {
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        }
                        final Integer _tmpHeight;
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpHeight = null;
                        } else {
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final Integer _tmpOrientation;
                        if (_cursor.isNull(_cursorIndexOfOrientation)) {
                            _tmpOrientation = null;
                        } else {
                            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                        }
                        // The constructor arguments follow the same order as the selected columns.
                        _item_1 = new Attachment(_tmpId,_tmpServerId,_tmpChannelId,_tmpName,_tmpOriginalMimeType,_tmpContentType_1,_tmpLength,_tmpCreated,_tmpModified,_tmpDownloadUrl,_tmpLocalUri,_tmpFileId,_tmpStorage_1,_tmpStorageAvailable,_tmpWebViewLink,_tmpWidth,_tmpHeight,_tmpDisplayName,_tmpOrientation);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed whether the loop finishes, returns early or throws.
            _cursor.close();
        }
    }

    // The database that every query and transaction in this class runs against.
    public final RoomDatabase _db;

    // Converts between stored strings or JSON and model types; fetchAttachments and
    // updateLikeCount both use it.
    public final MessengerJsonCodec converters;

    // Insertion adapter built with kind 17; the two insert overloads and insertComments go through
    // it.
    public final EntityInsertionAdapter insertionAdapter;

    // Adapter built with kind 1; both update overloads delegate to it.
    public final CommentDeleteOrUpdateAdapter deleteOrUpdateAdapter;

    // Shared statement built with kind 0, which updateLikeCount acquires and releases on each
    // call.
    public final CommentSqlStatements likeCountStatement;

    public final CommentSqlStatements statementKind1;

    public final CommentSqlStatements statementKind2;

    public final CommentSqlStatements statementKind3;

    public final CommentSqlStatements statementKind4;

    public AttachmentDao(final RoomDatabase __db) {
        converters = new MessengerJsonCodec();
        this._db = __db;
        // The adapters receive this DAO along with the database.
        this.insertionAdapter = new EntityInsertionAdapter(this, __db, 17);
        new CommentDeleteOrUpdateAdapter(this, __db, 0);
        this.deleteOrUpdateAdapter = new CommentDeleteOrUpdateAdapter(this, __db, 1);
        this.likeCountStatement = new CommentSqlStatements(__db, 0);
        this.statementKind1 = new CommentSqlStatements(__db, 1);
        this.statementKind2 = new CommentSqlStatements(__db, 2);
        this.statementKind3 = new CommentSqlStatements(__db, 3);
        this.statementKind4 = new CommentSqlStatements(__db, 4);
    }

    @Override
    public final void update(final Object item) {
        // Any argument that is not a Comment fails this cast with a ClassCastException.
        final Comment comment = (Comment) item;
        final RoomDatabase _db = this._db;
        // Room's check that this blocking call is not made inside a suspending transaction.
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            deleteOrUpdateAdapter.handle(comment);
            // The transaction is only marked successful if handle returns normally. If it throws,
            // endTransaction rolls the change back.
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public final void update(final ArrayList items) {
        final RoomDatabase _db = this._db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            deleteOrUpdateAdapter.handleMultiple(items);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public final Object upsert(final Object item) {
        // The same comment object is returned, whether BaseDao inserted it or fell back to
        // updating it.
        final Comment comment = (Comment) item;
        final RoomDatabase _db = this._db;
        // The outer transaction makes the insert attempt and any update that follows commit or
        // roll back as one unit.
        _db.beginTransaction();
        try {
            super.upsert(comment);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return comment;
    }

    // BaseDao first inserts the whole list, then updates the entries whose id came back as -1.
    // Wrapping both steps means a failing update also undoes the inserts made in the same call.
    @Override
    public final void upsert(final List items) {
        final RoomDatabase _db = this._db;
        _db.beginTransaction();
        try {
            super.upsert(items);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    // Returns the row id from the insertion adapter. BaseDao.upsert reads -1 as "not inserted" and
    // then calls update.
    @Override
    public final long insert(final Object item) {
        final Comment comment = (Comment) item;
        final RoomDatabase _db = this._db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        final long _result;
        try {
            _result = insertionAdapter.insertAndReturnId(comment);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    // The returned ids follow the order of the items, which BaseDao.upsert relies on when it picks
    // the entries to update by index.
    @Override
    public final List insert(final List items) {
        final RoomDatabase _db = this._db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        final List _result;
        try {
            _result = insertionAdapter.insertAndReturnIdsList(items);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    // Stores the like count of the rows matching fileId as JSON and returns how many rows changed,
    // so 0 means no row matched.
    public final int updateLikeCount(final String fileId, final LikeCountResponse likeCountResponse) {
        final RoomDatabase _db = this._db;
        _db.assertNotSuspendingTransaction();
        final CommentSqlStatements _statement = this.likeCountStatement;
        // The shared statement is reused across calls and must be handed back with release once
        // this call is done.
        final SupportSQLiteStatement _stmt = _statement.acquire();
        // The like count is turned into a JSON string. A null result is bound as NULL at parameter
        // 1.
        final String _tmp = this.converters.likeCountToJson(likeCountResponse);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        if (fileId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, fileId);
        }
        // The outer try releases the statement even when the update or the transaction throws.
        try {
            final RoomDatabase _db_1 = this._db;
            _db_1.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows affected by the update.
                final int _result = _stmt.executeUpdateDelete();
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                _db_1.endTransaction();
            }
        } finally {
            _statement.release(_stmt);
        }
    }

    // Stores the comments, replacing rows of the same id (insert kind 17), in one transaction.
    public final void insertComments(final List comments) {
        final RoomDatabase _db = this._db;
        _db.assertNotSuspendingTransaction();
        // All comments in the list are kept together, or none are if any insert throws.
        _db.beginTransaction();
        try {
            insertionAdapter.insert(comments);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }
}
