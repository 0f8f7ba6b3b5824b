/*
 * Writes and observes ChannelDraft rows through Room. Each write method runs its adapter call
 * inside one database transaction and marks it successful only after the adapter returns. It ends
 * the transaction in finally, so a throwing adapter leaves it unmarked and its changes are rolled
 * back. Reads go through observeChannelDraft, which builds one bound query and hands RxQueries a
 * Callable to rerun.
 */
package app.persistence.dao;

import adapter.EntityInsertionAdapter;
import app.content.ChannelDraft;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import io.reactivex.rxjava3.core.Flowable;
import java.util.concurrent.Callable;

import java.util.ArrayList;
import java.util.List;

public final class AppEntityDao extends BaseDao {
    public final RoomDatabase database;
    public final EntityChangeAdapter entityAdapter;
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * The insertion adapter receives this DAO, the database and 15. entityAdapter, built with
     * argument 1, serves both update overloads.
     */
    public AppEntityDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter(this, __db, 15);
        new EntityChangeAdapter(__db, 0);
        this.entityAdapter = new EntityChangeAdapter(__db, 1);
    }

    @Override // BaseDao
    public final void update(Object entity) {
        // The cast throws ClassCastException for anything that is not a ChannelDraft, before any
        // transaction is opened.
        ChannelDraft entityObj = (ChannelDraft) entity;
        RoomDatabase __db = this.database;
        // Room rejects this call on the main thread unless the database allows main-thread
        // queries, so callers run updates on a background thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            this.entityAdapter.handle(entityObj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override // BaseDao
    public final void update(ArrayList entities) {
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The whole list goes through handleMultiple in one transaction, so either every row
            // change commits or none does.
            this.entityAdapter.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override // BaseDao
    public final Object upsert(Object entity) {
        ChannelDraft entityObj = (ChannelDraft) entity;
        RoomDatabase __db = this.database;
        __db.beginTransaction();
        try {
            // Delegates to BaseDao's upsert inside this transaction and returns the same object it
            // was given, not a row id.
            super.upsert(entityObj);
            __db.setTransactionSuccessful();
            return entityObj;
        } finally {
            __db.endTransaction();
        }
    }

    @Override // BaseDao
    public final long insert(Object entity) {
        ChannelDraft entityObj = (ChannelDraft) entity;
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The adapter's row id is returned only after the transaction has been marked
            // successful; the commit itself happens in finally.
            long rowId = this.insertionAdapter.insertAndReturnId(entityObj);
            __db.setTransactionSuccessful();
            return rowId;
        } finally {
            __db.endTransaction();
        }
    }

    @Override // BaseDao
    public final List insert(List entities) {
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            List rowIdsList = this.insertionAdapter.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return rowIdsList;
        } finally {
            __db.endTransaction();
        }
    }

    /** The channel's draft as a list of at most one row, emitted again on every change of channel_draft. */
    public final Flowable<List<ChannelDraft>> observeChannelDraft(String channelId) {
        // The query is acquired and bound once and shared by every rerun of the Callable below, so
        // it stays unreleased until the Callable itself is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM channel_draft WHERE channelId = ?", 1);
        query.bindString(1, channelId);
        return RxQueries.createFlowable(this.database, new String[]{"channel_draft"}, new Callable<List<ChannelDraft>>() {
            @Override
            public List<ChannelDraft> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column positions are looked up by name on each run; a missing column throws
                    // instead of reading a wrong index.
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int draftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "draft");
                    List<ChannelDraft> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new ChannelDraft(cursor.getString(channelIdIndex), cursor.getString(draftIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing in finalize returns the query to Room's pool only once the Callable is
                // garbage collected, when no further run can reach it.
                query.release();
            }
        });
    }
}
