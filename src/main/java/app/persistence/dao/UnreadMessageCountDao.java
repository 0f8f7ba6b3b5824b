package app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.content.UnreadMessageCount;

/**
 * Room DAO of the unread_message_count table, built by CoyoDatabase_Impl; its statements run on [database].
 * Rows (key channelId + contactId) are written INSERT OR IGNORE (MultiEntityInsertionAdapter kind 12).
 */
public final class UnreadMessageCountDao extends BaseDao<UnreadMessageCount> {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UnreadMessageCount> updateAdapter;
    public final SharedSQLiteStatement clearStatement;

    public UnreadMessageCountDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, __db, 12);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UnreadMessageCount>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `unread_message_count` SET `channelId` = ?,`contactId` = ?,`count` = ? WHERE `channelId` = ? AND `contactId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UnreadMessageCount entity) {
                statement.bindString(1, entity.channelId);
                statement.bindString(2, entity.contactId);
                statement.bindLong(3, entity.count);
                statement.bindString(4, entity.channelId);
                statement.bindString(5, entity.contactId);
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE unread_message_count SET count = 0 WHERE channelId = ?";
            }
        };
    }

    @Override
    public long insert(UnreadMessageCount item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Long> insert(List<UnreadMessageCount> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> ids = insertionAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(UnreadMessageCount item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(ArrayList<UnreadMessageCount> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The channel's unread counts go back to 0 (the user has read it). */
    public void clearUnreadCount(String channelId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clearStatement.acquire();
        statement.bindString(1, channelId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }
}
