/*
 * Reads and writes sync markers in the messages_syncmarker table; each marker holds a channel id
 * and a minimum and maximum last synced update id. Lookups bind a pooled query and map the first
 * row. Inserts go through MultiEntityInsertionAdapter kind 0, updates through
 * MessagesSyncMarkerDeleteOrUpdateAdapter kind 1, and clearAll runs the shared UpdateAdapter kind
 * 7 statement. Each write runs in its own transaction that commits only when the adapter call
 * returns normally.
 */
package app.persistence.dao;

import android.database.Cursor;
import app.content.MessagesSyncMarker;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.util3.UpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class SyncMarkerDao extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final MessagesSyncMarkerDeleteOrUpdateAdapter updateAdapter;
    public final UpdateAdapter clearStatement;

    public SyncMarkerDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, appDatabase, 0);
        // The kind 0 adapter is created but not kept; updates use only the kind 1 instance below.
        new MessagesSyncMarkerDeleteOrUpdateAdapter(appDatabase, 0);
        this.updateAdapter = new MessagesSyncMarkerDeleteOrUpdateAdapter(appDatabase, 1);
        this.clearStatement = new UpdateAdapter(this, appDatabase, 7);
    }

    /**
     * No arguments are bound, so the kind 7 statement runs exactly as prepared.
     */
    public final void clearAll() {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        SharedSQLiteStatement statement = this.clearStatement;
        SupportSQLiteStatement sqlStatement = statement.acquire();
        // The outer finally releases the shared statement even if beginTransaction or the
        // statement throws. The inner finally ends the transaction, rolling it back when
        // setTransactionSuccessful was not reached.
        try {
            appDatabase.beginTransaction();
            try {
                sqlStatement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            statement.release(sqlStatement);
        }
    }

    public final MessagesSyncMarker findByChannelId(String channelId) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages_syncmarker WHERE channelId = ?", 1);
        // A null channelId binds NULL, which no row's channelId equals, so the result is then
        // null.
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(appDatabase, query, false, null);
        try {
            // All three columns must exist in the result, or getColumnIndexOrThrow throws before
            // any row is read.
            int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            int minSyncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minLastSyncedUpdatedId");
            int maxSyncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxLastSyncedUpdatedId");
            MessagesSyncMarker messagesSyncMarker = null;
            // Only the first row is used; with no match the method returns null.
            if (cursor.moveToFirst()) {
                messagesSyncMarker = new MessagesSyncMarker(cursor.isNull(channelIdColumn) ? null : cursor.getString(channelIdColumn), cursor.getLong(minSyncedColumn), cursor.getLong(maxSyncedColumn));
            }
            return messagesSyncMarker;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, both on success and
            // on error.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void update(Object obj) {
        MessagesSyncMarker messagesSyncMarker = (MessagesSyncMarker) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.updateAdapter.handle(messagesSyncMarker);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    /**
     * Every marker in the list is updated in one transaction, so a failure part way through rolls
     * back the earlier updates.
     */
    @Override
    public final void update(ArrayList arrayList) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final Object upsert(Object obj) {
        MessagesSyncMarker messagesSyncMarker = (MessagesSyncMarker) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // No checkAccess here, unlike update and insert; the superclass step commits only when
            // setTransactionSuccessful is reached.
            super.upsert(messagesSyncMarker);
            appDatabase.setTransactionSuccessful();
            return messagesSyncMarker;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /**
     * Returns the row id that the insertion adapter reports for the new marker.
     */
    @Override
    public final long insert(Object obj) {
        MessagesSyncMarker messagesSyncMarker = (MessagesSyncMarker) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            long id = this.insertAdapter.insertAndReturnId(messagesSyncMarker);
            appDatabase.setTransactionSuccessful();
            return id;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /**
     * All markers are inserted together; if any insert throws, the transaction rolls back and no
     * ids are returned.
     */
    @Override
    public final List insert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            List ids = this.insertAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
