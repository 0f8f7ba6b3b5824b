/*
 * Writes LikeEntity rows into the in-memory CoyoMemoryDatabase. Single and batch inserts go
 * through insertAdapter, updates through the kind 1 LikesDeletionOrUpdateAdapter, batch upserts
 * through the base class, and a two-argument statement through updateStatus. Each write runs
 * inside a transaction that is marked successful only after the adapter call returns and is ended
 * in finally, so a thrown exception leaves nothing committed. All fields are final and set at
 * construction.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import adapter.EntityInsertionAdapter;
import app.util3.UpdateAdapter;
import app.content.LikeEntity;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class EventDao2 extends BaseDao
{
    public EventDao2(CoyoMemoryDatabase coyomemorydatabase)
    {
        database = coyomemorydatabase;
        insertAdapter = new EntityInsertionAdapter(this, coyomemorydatabase, 27);
        // the deleting variant is built but not kept
        new LikesDeletionOrUpdateAdapter(this, coyomemorydatabase, 0);
        writer = new LikesDeletionOrUpdateAdapter(this, coyomemorydatabase, 1);
        statement = new UpdateAdapter(this, coyomemorydatabase, 6);
    }

    @Override
    public final void update(Object obj)
    {
        LikeEntity likeentity = (LikeEntity)obj;
        RoomDatabase appdatabase = database;
        appdatabase.assertNotMainThread();
        appdatabase.beginTransaction();
        try
        {
            // The transaction is opened by this DAO, so whatever the writer runs commits only once
            // setTransactionSuccessful is reached.
            writer.handle(likeentity);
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
            // Every element of the list goes through one transaction, so a failure on any element
            // also rolls back the earlier ones.
            writer.handleMultiple(arraylist);
            appdatabase.setTransactionSuccessful();
        }
        finally
        {
            appdatabase.endTransaction();
        }
    }

    @Override
    public final void upsert(List list)
    {
        RoomDatabase appdatabase = database;
        appdatabase.beginTransaction();
        try
        {
            // No assertNotMainThread call comes before this transaction. The base class's upsert
            // work is grouped into it, so that work commits as a unit.
            super.upsert(list);
            appdatabase.setTransactionSuccessful();
        }
        finally
        {
            appdatabase.endTransaction();
        }
    }

    /**
     * Runs the kind 6 UpdateAdapter statement with firstValue in slot 1 and secondValue in slot 2.
     * Either value may be null and is then bound as SQL NULL.
     */
    public final void updateStatus(String firstValue, String secondValue)
    {
        RoomDatabase appdatabase = database;
        appdatabase.assertNotMainThread();
        SharedSQLiteStatement updateadapter = statement;
        // acquire hands out the shared compiled statement, and binding happens before any
        // transaction is opened.
        SupportSQLiteStatement sqlstatement = updateadapter.acquire();
        if (firstValue == null)
        {
            sqlstatement.bindNull(1);
        } else
        {
            sqlstatement.bindString(1, firstValue);
        }
        if (secondValue == null)
        {
            sqlstatement.bindNull(2);
        } else
        {
            sqlstatement.bindString(2, secondValue);
        }
        // The nested trys keep a fixed order: the inner finally ends the transaction, then the
        // outer finally releases the statement. The outer finally also releases it when
        // beginTransaction itself throws.
        try
        {
            appdatabase.beginTransaction();
            try
            {
                sqlstatement.executeUpdateDelete();
                appdatabase.setTransactionSuccessful();
            }
            finally
            {
                appdatabase.endTransaction();
            }
        }
        finally
        {
            updateadapter.release(sqlstatement);
        }
    }

    @Override
    public final long insert(Object obj)
    {
        LikeEntity likeentity = (LikeEntity)obj;
        RoomDatabase appdatabase = database;
        appdatabase.assertNotMainThread();
        appdatabase.beginTransaction();
        long rowId;
        try
        {
            // rowId is assigned only inside try, so a failed insert propagates its exception after
            // endTransaction has rolled back.
            rowId = insertAdapter.insertAndReturnId(likeentity);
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
            // The ids for the batch come back as one list from insertAdapter, all inserted in this
            // single transaction.
            ids = insertAdapter.insertAndReturnIdsList(list);
            appdatabase.setTransactionSuccessful();
        }
        finally
        {
            appdatabase.endTransaction();
        }
        return ids;
    }

    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final LikesDeletionOrUpdateAdapter writer;

    /**
     * The kind 6 UpdateAdapter, which updateStatus acquires and releases on each call.
     */
    public final UpdateAdapter statement;
}
