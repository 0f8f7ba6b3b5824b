package app.persistence.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.content.EventRemoteKey;

import java.util.List;

/**
 * Room DAO of the `eventRemoteKeys` table (CoyoMemoryDatabase): the paging keys stored per event status.
 */
public final class EventRemoteKeysDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EventRemoteKey> insertionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public EventRemoteKeysDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EventRemoteKey>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `eventRemoteKeys` (`id`,`prevPage`,`nextPage`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventRemoteKey entity) {
                statement.bindString(1, entity.getId());
                if (entity.getPrevPage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getPrevPage());
                }
                if (entity.getNextPage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getNextPage());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM eventRemoteKeys";
            }
        };
    }

    public final void insert(EventRemoteKey remoteKey) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(remoteKey);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final void insertAll(List<EventRemoteKey> remoteKeys) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(remoteKeys);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final EventRemoteKey findById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM eventRemoteKeys WHERE id = ?", 1);
        query.bindString(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int prevPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prevPage");
            int nextPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextPage");
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new EventRemoteKey(cursor.getString(idIndex),
                    cursor.isNull(prevPageIndex) ? null : cursor.getInt(prevPageIndex),
                    cursor.isNull(nextPageIndex) ? null : cursor.getInt(nextPageIndex));
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void clearAllRemoteKeys() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(statement);
        }
    }
}
