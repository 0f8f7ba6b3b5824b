/*
 * Room data access for rows of the latest_files table, held as LatestFiles entities. Inserts go
 * through an insertion adapter of kind 26 and updates go through a delete-or-update adapter of
 * kind 1. Each write runs inside its own transaction that ends in finally and rolls back on
 * exceptions. upsert wraps the inherited upsert in a transaction and returns the entity it was
 * given. getLatestFiles looks up one row by widget id and reads it through a TaskCallable.
 */
package app.persistence.dao;

import app.worker.TaskCallable;
import androidx.room.RoomSQLiteQuery;
import app.content.LatestFiles;
import app.db.migration.MessengerJsonCodec;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import androidx.room.RoomDatabase;
import adapter.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection unchecked
 */
public final class ContactDao extends BaseDao {
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Kind 1 adapter, shared by both update overloads.
     */
    public final LatestFilesDeletionOrUpdateAdapter updateAdapter;

    public ContactDao(CoyoMemoryDatabase coyoMemoryDatabase) {
        this.database = coyoMemoryDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(this, coyoMemoryDatabase, 26);
        new LatestFilesDeletionOrUpdateAdapter(this, coyoMemoryDatabase, 0);
        this.updateAdapter = new LatestFilesDeletionOrUpdateAdapter(this, coyoMemoryDatabase, 1);
    }

    @Override // app.persistence.dao.BaseDao
    public final void update(Object obj) {
        LatestFiles entityToRemove = (LatestFiles) obj;
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // A failure here skips setTransactionSuccessful, so endTransaction rolls the update
            // back.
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
            // Every item's update runs in this one transaction, so a single failure undoes all of
            // them.
            this.updateAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final Object upsert(Object obj) {
        LatestFiles entity = (LatestFiles) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            super.upsert(entity);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
        // Returns the same object it received, after the transaction has ended.
        return entity;
    }

    @Override // app.persistence.dao.BaseDao
    public final long insert(Object obj) {
        LatestFiles entity = (LatestFiles) obj;
        // Throws before any transaction opens if the caller holds a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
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
            // All inserts share one transaction, and the adapter's id list is returned after that
            // transaction ends.
            List insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /** The widget's stored latest files, or null (TaskCallable kind 10). */
    public final LatestFiles getLatestFiles(String widgetId) {
        // Acquires a pooled query sized for one argument; the widget id is bound as parameter 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM latest_files WHERE widgetId = ?", 1);
        query.bindString(1, widgetId);
        this.database.assertNotSuspendingTransaction();
        // call() is invoked directly, so the query runs on the caller's thread, and its result is
        // cast to LatestFiles.
        return (LatestFiles) new TaskCallable(10, this, query).call();
    }
}
