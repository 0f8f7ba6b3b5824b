/*
 * Room data access for saved bookmark rows in the bookmarkItems table. Each write opens a
 * transaction on the shared RoomDatabase, does its work, marks the transaction successful and ends
 * it in finally, so a thrown exception rolls the write back. Single and list inserts go through an
 * insertion adapter, and updates go through a delete-or-update adapter of kind 1. The fixed
 * statements are shared BookmarkItemQuery objects that are acquired, run and then released.
 * removeMissingItems syncs one fetched page: it deletes stale rows in the page's creation span and
 * upserts the page, all in a single transaction.
 */
package app.persistence.dao;

import app.db.migration.MessengerJsonCodec;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import adapter.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection unchecked
 */
public final class BookmarkDao extends BaseDao {
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final RoomDatabase database;
    /**
     * Insertion adapter of kind 12, used by both insert overloads; its insert calls return the new
     * row ids.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Shared statement of kind 1, run by deleteAll.
     */
    public final BookmarkItemQuery deleteAllQuery;
    /**
     * Shared statement of kind 2, run by updateWasDeleted.
     */
    public final BookmarkItemQuery updateWasDeletedQuery;

    /**
     * Kind 1 delete-or-update adapter, used by both update overloads.
     */
    public final BookmarkItemDeletionOrUpdateAdapter updateAdapter;

    public BookmarkDao(CoyoMemoryDatabase coyoMemoryDatabase) {
        this.database = coyoMemoryDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(this, coyoMemoryDatabase, 12);
        new BookmarkItemDeletionOrUpdateAdapter(this, coyoMemoryDatabase, 0);
        this.updateAdapter = new BookmarkItemDeletionOrUpdateAdapter(this, coyoMemoryDatabase, 1);
        new BookmarkItemQuery(coyoMemoryDatabase, 0);
        this.deleteAllQuery = new BookmarkItemQuery(coyoMemoryDatabase, 1);
        this.updateWasDeletedQuery = new BookmarkItemQuery(coyoMemoryDatabase, 2);
    }

    @Override // app.persistence.dao.BaseDao
    public final void update(Object obj) {
        SavedBookMarkItem entityToRemove = (SavedBookMarkItem) obj;
        // Fails fast when the caller already holds a coroutine-held transaction, where opening
        // this blocking transaction is not allowed.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // Binds the bookmark to the kind 1 statement and runs it; if this throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the change back.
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
            // All items are written in one transaction, so either every row update commits or none
            // does.
            this.updateAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final void upsert(List list) {
        // The inherited upsert runs inside this transaction, so all of its writes commit or roll
        // back together.
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            super.upsert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final long insert(Object obj) {
        SavedBookMarkItem entity = (SavedBookMarkItem) obj;
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // The id is captured before success is marked, and it reaches the caller only after
            // finally has ended the transaction.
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
            // The whole list is inserted in one transaction, and the ids the adapter reports are
            // returned after the transaction ends.
            List insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /** Statement kind 2: marks the bookmark removed from the list (or back in it); the list pages rows not marked. */
    public final void updateWasDeleted(String idBookmark, boolean wasDeleted) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a fresh one if the shared one is in
        // use; every acquire must be matched by a release.
        SupportSQLiteStatement statement = this.updateWasDeletedQuery.acquire();
        // Parameter 1 is the wasDeleted flag, stored as 1 or 0, and parameter 2 is the bookmark
        // id, in the order the kind 2 SQL expects.
        statement.bindLong(1, wasDeleted ? 1L : 0L);
        statement.bindString(2, idBookmark);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release happens in finally, after the transaction ends, so the statement returns to
            // the shared slot even when execution throws.
            this.updateWasDeletedQuery.release(statement);
        }
    }

    /** Statement kind 1: every stored bookmark. */
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            // There is nothing to bind, because the kind 1 statement has no WHERE clause.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    /**
     * Stores one page of bookmarks: the stored bookmarks created within the page's time span that the page
     * no longer holds are deleted, then the page is stored, in one transaction (earlier pages stay).
     */
    public void removeMissingItems(List<SavedBookMarkItem> items) {
        this.database.beginTransaction();
        try {
            // The bounds start at the opposite extremes, so the first dated item sets both of
            // them.
            long oldest = Long.MAX_VALUE;
            long newest = Long.MIN_VALUE;
            for (SavedBookMarkItem item : items) {
                // Items without a creation time do not widen the span, but their ids still join
                // the NOT IN list below.
                if (item.getCreated() != null) {
                    oldest = Math.min(oldest, item.getCreated());
                    newest = Math.max(newest, item.getCreated());
                }
            }
            // This is false when the list is empty or no item has a creation time; then nothing is
            // deleted and the page is only stored. Example: created values 100, 250 and 180 give a
            // span of 100 to 250.
            if (oldest <= newest) {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM bookmarkItems WHERE created BETWEEN ? AND ? AND idBookmark NOT IN (");
                // One placeholder is added per item, so the id list has exactly items.size() slots
                // for the bind loop below to fill.
                StringUtil.appendPlaceholders(_stringBuilder, items.size());
                _stringBuilder.append(")");
                SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
                // For the example span this binds 100 and 250; BETWEEN includes both ends.
                _stmt.bindLong(1, oldest);
                _stmt.bindLong(2, newest);
                // Ids start at parameter 3, after the two span bounds.
                int _argIndex = 3;
                for (SavedBookMarkItem item : items) {
                    _stmt.bindString(_argIndex, item.getIdBookmark());
                    _argIndex++;
                }
                // Deletes stored bookmarks dated within the span whose id is not on this page, for
                // example a row created at 200 that the page no longer holds; rows outside the
                // span belong to other pages and stay.
                _stmt.executeUpdateDelete();
            }
            // The upsert's own begin and end nest inside this transaction, so the deletion and the
            // storing of the page commit together.
            upsert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
