/*
 * Room data access for the notification table, held as Notification2 entities. Single and list
 * writes each run in their own transaction ended in finally, so an exception rolls the write back.
 * Bulk statements, such as deleting everything or marking all rows clicked or seen, are shared
 * NotificationQuery objects run through the private run helper. getNotifications wraps a
 * newest-first query in a DatabaseSession. removeMissingItems syncs one fetched page by deleting
 * stale rows in the page's creation span and upserting the page, all in a single transaction.
 */
package app.persistence.dao;

import app.content.Notification2;
import app.data.DatabaseSession;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection unchecked
 */
public final class NotificationDao extends BaseDao {
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final RoomDatabase database;
    /**
     * Insertion adapter of kind 3, used by both insert overloads.
     */
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final NotificationQuery markClickedQuery;
    public final NotificationQuery markSeenQuery;
    public final NotificationQuery deleteAllQuery;

    public final NotificationQuery deleteOldByTargetStatement;
    public final NotificationQuery deleteOldByTypeStatement;
    public final NotificationDeleteUpdateStatement updateAdapter;

    public NotificationDao(RoomDatabase coyoMemoryDatabase) {
        this.database = coyoMemoryDatabase;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, coyoMemoryDatabase, 3);
        new NotificationDeleteUpdateStatement(this, coyoMemoryDatabase, 0);
        // Kind 1 is the full-row update used by update and update(list).
        this.updateAdapter = new NotificationDeleteUpdateStatement(this, coyoMemoryDatabase, 1);
        // Kinds 0, 3 and 4 take no parameters and are run by deleteAll, markAllAsClicked and
        // markAllAsSeen.
        this.deleteAllQuery = new NotificationQuery(coyoMemoryDatabase, 0);
        // Kinds 1 and 2 delete rows of one type from a given creation time on; kind 1 also narrows
        // the delete to one target id.
        this.deleteOldByTargetStatement = new NotificationQuery(coyoMemoryDatabase, 1);
        this.deleteOldByTypeStatement = new NotificationQuery(coyoMemoryDatabase, 2);
        this.markClickedQuery = new NotificationQuery(coyoMemoryDatabase, 3);
        this.markSeenQuery = new NotificationQuery(coyoMemoryDatabase, 4);
    }

    @Override // app.persistence.dao.BaseDao
    public final void update(Object obj) {
        Notification2 entityToRemove = (Notification2) obj;
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            this.updateAdapter.handle(entityToRemove);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final void update(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final Object upsert(Object obj) {
        Notification2 entity = (Notification2) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // The inherited upsert joins this transaction; returning inside try still runs
            // endTransaction before the caller gets the entity.
            super.upsert(entity);
            appDatabase.setTransactionSuccessful();
            return entity;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final void upsert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // All writes of the inherited list upsert commit or roll back together.
            super.upsert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final long insert(Object obj) {
        Notification2 entity = (Notification2) obj;
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // The id is taken inside the transaction, and endTransaction runs before the id
            // reaches the caller.
            long insertId = this.insertionAdapter.insertAndReturnId(entity);
            appDatabase.setTransactionSuccessful();
            return insertId;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final List insert(List list) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            List insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            appDatabase.endTransaction();
        }
    }

    public final void deleteAll() {
        // Clears every stored notification in one transaction.
        run(this.deleteAllQuery);
    }

    public final void markAllAsClicked() {
        // Sets clicked to 1 on every row.
        run(this.markClickedQuery);
    }

    public final void markAllAsSeen() {
        // Sets seen to 1 on every row.
        run(this.markSeenQuery);
    }

    /** Newest first, read as Notification2 rows (ChannelCursorReader kind 15). */
    public final DatabaseSession getNotifications() {
        // No arguments are bound, so the count is 0; the table name tells the session which table
        // its query reads.
        return new DatabaseSession(this, RoomSQLiteQuery.acquire("SELECT * FROM notification ORDER BY created DESC", 0), 15,
                database, new String[]{"notification"});
    }

    /**
     * Stores one page of notifications: the stored rows created within the page's time span that the page
     * no longer holds are deleted, then the page is stored, in one transaction (earlier pages stay).
     */
    public void removeMissingItems(List<Notification2> items) {
        this.database.beginTransaction();
        try {
            // An empty page skips the delete but still reaches the upsert below.
            if (!items.isEmpty()) {
                long oldest = Long.MAX_VALUE;
                long newest = Long.MIN_VALUE;
                for (Notification2 item : items) {
                    // created is read directly with no null check, so every item widens the span.
                    // Example: created values 300, 100 and 200 give a span of 100 to 300.
                    oldest = Math.min(oldest, item.created);
                    newest = Math.max(newest, item.created);
                }
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM notification WHERE created BETWEEN ? AND ? AND id NOT IN (");
                // One placeholder is added per item, so the bind loop below fills positions 3
                // onward exactly.
                StringUtil.appendPlaceholders(_stringBuilder, items.size());
                _stringBuilder.append(")");
                SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
                _stmt.bindLong(1, oldest);
                _stmt.bindLong(2, newest);
                int _argIndex = 3;
                for (Notification2 item : items) {
                    // A missing id binds NULL, which keeps each later id at its own position.
                    if (item.id == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, item.id);
                    }
                    _argIndex++;
                }
                // Removes rows created within 100 to 300, ends included, whose id is not on the
                // page; older and newer rows belong to other pages and stay.
                _stmt.executeUpdateDelete();
            }
            // This runs even for an empty page, and its nested transaction joins this one, so the
            // delete and the store commit together.
            upsert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Shared pattern for parameterless statements: acquire the statement, run it inside a
     * transaction, then end the transaction and release the statement in finally, so the statement
     * returns to the shared slot even on failure.
     */
    private void run(SharedSQLiteStatement shared) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            shared.release(statement);
        }
    }
}
