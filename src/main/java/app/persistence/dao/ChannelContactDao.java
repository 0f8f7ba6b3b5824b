/*
 * Stores and reads channel_contact rows through Room: inserts go through insertAdapter, updates
 * through writer, a delete of one channel's member rows through the shared statement, and unread
 * counts are watched as an Observable. Every write opens a database transaction, makes one adapter
 * call, marks the transaction successful and ends it in finally, so an exception rolls the write
 * back. The insert and update methods assert they are off the main thread first. The constructor
 * sets all four fields once, and every method depends on them.
 */
package app.persistence.dao;

import adapter.EntityInsertionAdapter;
import app.util3.UpdateAdapter;
import app.content.ChannelContact;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import app.content.UnreadMessageCount;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelContactDao extends BaseDao
{
    public ChannelContactDao(RoomDatabase appdatabase)
    {
        database = appdatabase;
        insertAdapter = new EntityInsertionAdapter(this, appdatabase, 13);
        // the deleting variant is built but not kept
        new ChannelContactWriter(appdatabase, 0);
        writer = new ChannelContactWriter(appdatabase, 1);
        statement = new UpdateAdapter(this, appdatabase, 3);
    }

    @Override
    public final void update(Object obj)
    {
        // The cast throws ClassCastException for anything other than a ChannelContact, before any
        // transaction is opened.
        ChannelContact channelcontact = (ChannelContact)obj;
        RoomDatabase appdatabase = database;
        appdatabase.assertNotMainThread();
        appdatabase.beginTransaction();
        try
        {
            // handle binds the entity into the UPDATE built by ChannelContactWriter kind 1, which
            // matches on channelId and contactId. An entity with no matching row changes nothing
            // and raises no error.
            writer.handle(channelcontact);
            appdatabase.setTransactionSuccessful();
        }
        finally
        {
            appdatabase.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList arraylist)
    {
        RoomDatabase appdatabase = database;
        appdatabase.assertNotMainThread();
        appdatabase.beginTransaction();
        try
        {
            // handleMultiple runs the same UPDATE once per element inside this one transaction, so
            // a failure part way through leaves none of the list's changes in place.
            writer.handleMultiple(arraylist);
            appdatabase.setTransactionSuccessful();
        }
        finally
        {
            appdatabase.endTransaction();
        }
    }

    @Override
    public final Object upsert(Object obj)
    {
        ChannelContact channelcontact = (ChannelContact)obj;
        RoomDatabase appdatabase = database;
        appdatabase.beginTransaction();
        try
        {
            // The base class does the upsert, and wrapping it here makes the statements it runs
            // commit together or not at all.
            super.upsert(channelcontact);
            appdatabase.setTransactionSuccessful();
        }
        finally
        {
            appdatabase.endTransaction();
        }
        // Returns the same object it was given, not a row read back from the database.
        return channelcontact;
    }

    @Override
    public final long insert(Object obj)
    {
        ChannelContact channelcontact = (ChannelContact)obj;
        RoomDatabase appdatabase = database;
        appdatabase.assertNotMainThread();
        appdatabase.beginTransaction();
        long rowId;
        try
        {
            // rowId is assigned only inside try, so if the insert throws, the exception leaves
            // through finally and no id is returned.
            rowId = insertAdapter.insertAndReturnId(channelcontact);
            appdatabase.setTransactionSuccessful();
        }
        finally
        {
            appdatabase.endTransaction();
        }
        return rowId;
    }

    @Override
    public final List insert(List list)
    {
        RoomDatabase appdatabase = database;
        appdatabase.assertNotMainThread();
        appdatabase.beginTransaction();
        List ids;
        try
        {
            // The ids for the whole batch come back as one list from insertAdapter, and all of
            // them are inserted in this single transaction.
            ids = insertAdapter.insertAndReturnIdsList(list);
            appdatabase.setTransactionSuccessful();
        }
        finally
        {
            appdatabase.endTransaction();
        }
        return ids;
    }

    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /**
     * This is the kind 1 writer, so its SQL is the UPDATE OR ABORT form keyed on channelId and
     * contactId.
     */
    public final ChannelContactWriter writer;
    /**
     * The kind 3 UpdateAdapter, a shared statement that deleteChannelContacts acquires and
     * releases around each use.
     */
    public final UpdateAdapter statement;

    /** Removes the channel's member rows (statement kind 3), before the members are stored again. */
    public final void deleteChannelContacts(String channelId) {
        // This method checks Room's suspending-transaction guard, not the main-thread check used
        // by the other writes.
        database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        // bindString takes a non-null value and there is no bindNull branch here, so channelId
        // must not be null.
        stmt.bindString(1, channelId);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing the statement after the transaction ends hands the compiled statement
            // back, so the next call can reuse it.
            statement.release(stmt);
        }
    }

    /**
     * The channel's unread count row for the contact, emitted again on every change of
     * unread_message_count (as Room's Rx queries do, no row emits nothing).
     */
    public final Observable<UnreadMessageCount> observeChannelWithContact(String channelId, String contactId) {
        // The query comes from Room's pool with two argument slots and is bound once here. Every
        // re-run of the callable below reuses these bindings.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM unread_message_count WHERE channelId = ? AND contactId = ?", 2);
        if (channelId == null) {
            // A null id binds SQL NULL, and channelId = NULL is never true in SQL. For example, a
            // null channelId matches no row, and the Observable stays silent.
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (contactId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contactId);
        }
        // Room re-runs the callable whenever the unread_message_count table is invalidated, so a
        // change to any row of that table causes a new query, not only a change to this pair's
        // row.
        return RxRoom.createObservable(database, new String[]{"unread_message_count"}, new Callable<UnreadMessageCount>() {
            @Override
            public UnreadMessageCount call() {
                // false means the cursor is not copied into memory first, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Only the first row is read; any further rows matching the pair are ignored.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    // getColumnIndexOrThrow raises IllegalArgumentException when a column is
                    // missing, so renaming count, channelId or contactId in the schema makes this
                    // fail when the row is read.
                    return new UnreadMessageCount(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "count")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "channelId")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "contactId")));
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query goes back to the pool only when the callable is garbage collected,
                // because the observable may re-run it at any time until then.
                query.release();
            }
        });
    }
}
