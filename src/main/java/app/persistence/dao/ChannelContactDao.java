package app.persistence.dao;

import adapter.EntityInsertionAdapter;
import app.util3.UpdateAdapter;
import app.content.ChannelContact;
import androidx.room.RoomDatabase;


import java.util.ArrayList;
import java.util.List;

/**
 * Writes ChannelContact rows, each call in its own transaction, so a batch is applied either fully
 * or not at all.
 */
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
        ChannelContact channelcontact = (ChannelContact)obj;
        RoomDatabase appdatabase = database;
        appdatabase.assertNotMainThread();
        appdatabase.beginTransaction();
        try
        {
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
        // The superclass step runs inside this transaction, so all its writes commit or roll back
        // together; the same object is returned.
        ChannelContact channelcontact = (ChannelContact)obj;
        RoomDatabase appdatabase = database;
        appdatabase.beginTransaction();
        try
        {
            super.upsert(channelcontact);
            appdatabase.setTransactionSuccessful();
        }
        finally
        {
            appdatabase.endTransaction();
        }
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
            // Any exception skips setTransactionSuccessful, so the insert is rolled back and no id
            // is returned.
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
    public final ChannelContactWriter writer;
    public final UpdateAdapter statement;

    /** Removes the channel's member rows (statement kind 3), before the members are stored again. */
    public final void deleteChannelContacts(String channelId) {
        database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindString(1, channelId);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(stmt);
        }
    }
}
