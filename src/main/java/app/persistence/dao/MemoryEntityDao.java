/*
 * Writes and reads PluginEntity rows through Room, wrapping each write in its own transaction on
 * the shared RoomDatabase. Inserts go through the kind-6 MultiEntityInsertionAdapter and return
 * row ids. Updates go through the kind-1 PluginsAdapter. upsert delegates to the AbstractEntityDao
 * base class inside a transaction, and get reads one plugin by id through TaskCallable.
 */
package app.persistence.dao;


import app.worker.TaskCallable;
import androidx.room.RoomSQLiteQuery;
import java.util.ArrayList;
import java.util.List;

import app.content.PluginEntity;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;

public final class MemoryEntityDao
extends AbstractEntityDao {
    public final RoomDatabase database;
    public final MessengerJsonCodec converters;
    /**
     * Performs the inserts and reports the new row ids.
     */
    public final MultiEntityInsertionAdapter rowAdapter;
    /**
     * Despite its name, this adapter carries out the update methods.
     */
    public final PluginsAdapter insertAdapter;

    public MemoryEntityDao(RoomDatabase coyoMemoryDatabase) {
        this.converters = new MessengerJsonCodec();
        this.database = coyoMemoryDatabase;
        this.rowAdapter = new MultiEntityInsertionAdapter(this, coyoMemoryDatabase, 6);
        new PluginsAdapter(this, coyoMemoryDatabase, 0);
        this.insertAdapter = new PluginsAdapter(this, coyoMemoryDatabase, 1);
    }

    @Override
    public final void update(Object object) {
        PluginEntity pluginEntity = (PluginEntity)object;
        RoomDatabase appDatabase = this.database;
        // Each write asserts it is off the main thread and then runs in one transaction.
        // setTransactionSuccessful is reached only if the adapter call returns, so an exception
        // makes endTransaction roll the write back.
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.insertAdapter.handle(pluginEntity);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList arrayList) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // All entities in the list are updated in one transaction, so a failure partway
            // through leaves none of them changed.
            this.insertAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final Object upsert(Object object) {
        PluginEntity pluginEntity = (PluginEntity)object;
        RoomDatabase appDatabase = this.database;
        // This write opens its transaction without the main-thread assertion the other writes
        // make. The base class's upsert runs inside it, and the same entity is returned.
        appDatabase.beginTransaction();
        try {
            super.upsert(pluginEntity);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
        return pluginEntity;
    }

    @Override
    public final long insert(Object object) {
        PluginEntity pluginEntity = (PluginEntity)object;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        long id;
        try {
            id = this.rowAdapter.insertAndReturnId(pluginEntity);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
        return id;
    }

    @Override
    public final List insert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        List ids;
        try {
            // Returns one id per entity, in list order.
            ids = this.rowAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
        return ids;
    }

    /** One stored plugin by id, or null (TaskCallable kind 15). */
    public final PluginEntity get(String pluginId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM plugins WHERE id = ?", 1);
        query.bindString(1, pluginId);
        // Room checks that no suspending transaction is in progress before this blocking read runs
        // on the caller's thread.
        this.database.assertNotSuspendingTransaction();
        return (PluginEntity) new TaskCallable(15, this, query).call();
    }
}
