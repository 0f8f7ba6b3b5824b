package app.persistence.dao;

import android.database.Cursor;

import adapter.EntityInsertionAdapter;
import androidx.lifecycle.p1_2;
import client.connect.l_2;
import com.quaranix.messenger.android.io.model.AttachmentType;
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage;
import com.quaranix.messenger.android.io.persistence.data.Attachment;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * DAO for attachment rows. Every write runs inside its own transaction, and each read maps cursor
 * columns into Attachment objects.
 */
public final class AttachmentDao2 extends StringKeyedListDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final AttachmentStatement deleteQuery;
    public final AttachmentStatement updateQuery;
    public final AttachmentStatement findByMessageQuery;
    public final AttachmentStatement findByIdQuery;
    public final AttachmentStatement findAllQuery;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();

    public AttachmentDao2(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(this, __db, 9);
        this.insertionAdapter = new EntityDeletionOrUpdateAdapter(this, __db, 0);
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(this, __db, 1);
        this.deleteQuery = new AttachmentStatement(__db, 0);
        this.updateQuery = new AttachmentStatement(__db, 1);
        // created but never kept
        new AttachmentStatement(__db, 2);
        this.findByMessageQuery = new AttachmentStatement(__db, 3);
        this.findByIdQuery = new AttachmentStatement(__db, 4);
        this.findAllQuery = new AttachmentStatement(__db, 5);
    }

    @Override
    public final List getItemIds(List items) {
        // The b() call comes before c() in every write here, so any check it makes runs before a
        // transaction is opened.
        this.database.b();
        this.database.c();
        try {
            // s() runs only if the insert returns normally. When it throws, n() in the finally
            // block ends the transaction without s(), so none of the batch is kept.
            List list = this.insertAdapter.l(items);
            this.database.s();
            return list;
        } finally {
            this.database.n();
        }
    }

    @Override
    public final long getItemId(Object item) {
        this.database.b();
        this.database.c();
        try {
            // This is the single-item form of the insert above. The long it returns comes straight
            // from the insert adapter.
            long longValue = this.insertAdapter.k((Attachment) item);
            this.database.s();
            return longValue;
        } finally {
            this.database.n();
        }
    }

    @Override
    public final void removeItems(ArrayList items) {
        this.database.b();
        this.database.c();
        try {
            // An exception while removing any element skips s(), so the whole batch is dropped
            // together rather than partly removed.
            this.deletionAdapter.i(items);
            this.database.s();
        } finally {
            this.database.n();
        }
    }

    @Override
    public final void removeItem(Object item) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.h((Attachment) item);
            this.database.s();
        } finally {
            this.database.n();
        }
    }

    @Override
    public final Object ensureRemoved(Object item) {
        // Unlike the other writes, this one calls c() without b() first. The superclass work runs
        // inside this transaction and the same item is handed back.
        this.database.c();
        try {
            super.ensureRemoved((Attachment) item);
            this.database.s();
            return item;
        } finally {
            this.database.n();
        }
    }

    @Override
    public final ArrayList findByKey(String messageId) {
        // static read of the query pool, result unused
        TreeMap pool = RoomSQLiteQuery.r0;
        // The attachment rows are filtered through the join condition on message_attachment, so an
        // attachment with no link to the message never appears in the result.
        RoomSQLiteQuery acquire = l_2.T(1, "SELECT attachment.*  FROM attachment  JOIN message_attachment ON (message_attachment.attachmentId = attachment.id AND message_attachment.messageId = ?)");
        // A null id is bound as SQL NULL. Since "messageId = NULL" never matches, a null message
        // id gives an empty list rather than an error.
        if (messageId == null) {
            acquire.a0(1);
        } else {
            acquire.n(1, messageId);
        }
        this.database.b();
        Cursor _cursor = p1_2.I(this.database, acquire, false);
        ArrayList _result;
        try {
            int _cursorIndexOfId = p1_2.w(_cursor, "id");
            int _cursorIndexOfServerId = p1_2.w(_cursor, "serverId");
            int _cursorIndexOfChannelId = p1_2.w(_cursor, "channelId");
            int _cursorIndexOfName = p1_2.w(_cursor, "name");
            int _cursorIndexOfOriginalMimeType = p1_2.w(_cursor, "originalMimeType");
            int _cursorIndexOfContentType = p1_2.w(_cursor, "contentType");
            int _cursorIndexOfLength = p1_2.w(_cursor, "length");
            int _cursorIndexOfCreated = p1_2.w(_cursor, "created");
            int _cursorIndexOfModified = p1_2.w(_cursor, "modified");
            int _cursorIndexOfDownloadUrl = p1_2.w(_cursor, "downloadUrl");
            int _cursorIndexOfLocalUri = p1_2.w(_cursor, "localUri");
            int _cursorIndexOfFileId = p1_2.w(_cursor, "fileId");
            int _cursorIndexOfStorage = p1_2.w(_cursor, "storage");
            int _cursorIndexOfStorageAvailable = p1_2.w(_cursor, "storageAvailable");
            int _cursorIndexOfWebViewLink = p1_2.w(_cursor, "webViewLink");
            int _cursorIndexOfWidth = p1_2.w(_cursor, "width");
            int _cursorIndexOfHeight = p1_2.w(_cursor, "height");
            int _cursorIndexOfDisplayName = p1_2.w(_cursor, "displayName");
            int _cursorIndexOfOrientation = p1_2.w(_cursor, "orientation");
            // The list is sized up front from the row count. With no matching rows, the method
            // returns an empty list, never null.
            _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each nullable column is checked with isNull first. Without that check, getLong
                // or getInt would turn NULL into 0 and the absent value would be lost.
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : _cursor.getString(_cursorIndexOfServerId);
                String _tmpChannelId = _cursor.isNull(_cursorIndexOfChannelId) ? null : _cursor.getString(_cursorIndexOfChannelId);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpOriginalMimeType = _cursor.isNull(_cursorIndexOfOriginalMimeType) ? null : _cursor.getString(_cursorIndexOfOriginalMimeType);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                this.converters.getClass();
                // The stored text is changed into an AttachmentType here, and null text is passed
                // on to the codec as null.
                AttachmentType _tmpContentType2 = MessengerJsonCodec.parseAttachmentType(_tmpContentType);
                Long _tmpLength = _cursor.isNull(_cursorIndexOfLength) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLength));
                Long _tmpCreated = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                Long _tmpModified = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                String _tmpDownloadUrl = _cursor.isNull(_cursorIndexOfDownloadUrl) ? null : _cursor.getString(_cursorIndexOfDownloadUrl);
                String _tmpLocalUri = _cursor.isNull(_cursorIndexOfLocalUri) ? null : _cursor.getString(_cursorIndexOfLocalUri);
                String _tmpFileId = _cursor.isNull(_cursorIndexOfFileId) ? null : _cursor.getString(_cursorIndexOfFileId);
                String _tmpStorage = _cursor.isNull(_cursorIndexOfStorage) ? null : _cursor.getString(_cursorIndexOfStorage);
                AttachmentStorage _tmpStorage2 = MessengerJsonCodec.parseAttachmentStorage(_tmpStorage);
                Integer _tmp = _cursor.isNull(_cursorIndexOfStorageAvailable) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStorageAvailable));
                Boolean _tmpStorageAvailable;
                if (_tmp == null) {
                    _tmpStorageAvailable = null;
                } else {
                    // storageAvailable is stored as an integer. Any value other than zero reads as
                    // true, and NULL stays null, so the Boolean has three states.
                    _tmpStorageAvailable = _tmp.intValue() != 0;
                }
                String webViewLink = _cursor.isNull(_cursorIndexOfWebViewLink) ? null : _cursor.getString(_cursorIndexOfWebViewLink);
                Integer _tmpWidth = _cursor.isNull(_cursorIndexOfWidth) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfWidth));
                Integer _tmpHeight = _cursor.isNull(_cursorIndexOfHeight) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHeight));
                String _tmpDisplayName = _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName);
                Integer _tmpOrientation = _cursor.isNull(_cursorIndexOfOrientation) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOrientation));
                _result.add(new Attachment(_tmpId, _tmpServerId, _tmpChannelId, _tmpName, _tmpOriginalMimeType, _tmpContentType2, _tmpLength, _tmpCreated, _tmpModified, _tmpDownloadUrl, _tmpLocalUri, _tmpFileId, _tmpStorage2, _tmpStorageAvailable, webViewLink, _tmpWidth, _tmpHeight, _tmpDisplayName, _tmpOrientation));
            }
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws. The
            // finally block holds both, so nothing is left open on failure.
            _cursor.close();
            acquire.u0();
        }
        return _result;
    }
}
