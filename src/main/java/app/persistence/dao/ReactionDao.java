/*
 * Reads and writes widget rows through Room. Single and list writes go to the kind 1
 * WidgetWriteAdapter or to MultiEntityInsertionAdapter kind 14, each in its own transaction that
 * commits only if the adapter returns without throwing; upserts defer to BaseDao inside a
 * transaction. Reads bind a pooled query and hand it to ExtensionSettingsQueryCallable.
 * deleteByParentId runs a shared statement that is acquired and released around one transaction.
 */
package app.persistence.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import app.content.WidgetEntity;
import app.db.migration.MessengerJsonCodec;
import app.util3.UpdateAdapter;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ReactionDao extends BaseDao {
    public final RoomDatabase __db;
    public final WidgetWriteAdapter __deletionAdapterOfWidgetEntity;
    public final MultiEntityInsertionAdapter __insertionAdapterOfWidgetEntity;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final UpdateAdapter __preparedStmtOfInsertWidgetEntity;

    public ReactionDao(RoomDatabase coyoMemoryDatabase) {
        this.__db = coyoMemoryDatabase;
        this.__insertionAdapterOfWidgetEntity = new MultiEntityInsertionAdapter(this, coyoMemoryDatabase, 14);
        // This writer with kind 0 is built but never stored; only the kind 1 writer is kept and
        // used by update and update(list).
        new WidgetWriteAdapter(this, coyoMemoryDatabase, 0);
        this.__deletionAdapterOfWidgetEntity = new WidgetWriteAdapter(this, coyoMemoryDatabase, 1);
        this.__preparedStmtOfInsertWidgetEntity = new UpdateAdapter(this, coyoMemoryDatabase, 9);
    }

    /**
     * assertNotMainThread throws on the main thread unless the database allows such queries. If
     * handle throws, setTransactionSuccessful is skipped and the endTransaction in finally rolls
     * the write back.
     */
    @Override
    public final void update(Object obj) {
        WidgetEntity widgetEntity = (WidgetEntity) obj;
        RoomDatabase appDatabase = this.__db;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.__deletionAdapterOfWidgetEntity.handle(widgetEntity);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    /**
     * The whole list is written in one transaction, so one failure rolls back every row written
     * before it.
     */
    @Override
    public final void update(ArrayList arrayList) {
        RoomDatabase appDatabase = this.__db;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.__deletionAdapterOfWidgetEntity.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final Object upsert(Object obj) {
        WidgetEntity widgetEntity = (WidgetEntity) obj;
        RoomDatabase appDatabase = this.__db;
        // Unlike the other writes, upsert and upsert(list) skip checkAccess; the superclass call runs inside this
        // transaction, so its steps commit or roll back together.
        appDatabase.beginTransaction();
        try {
            super.upsert(widgetEntity);
            appDatabase.setTransactionSuccessful();
            return widgetEntity;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final void upsert(List list) {
        RoomDatabase appDatabase = this.__db;
        appDatabase.beginTransaction();
        try {
            super.upsert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final long insert(Object obj) {
        WidgetEntity widgetEntity = (WidgetEntity) obj;
        RoomDatabase appDatabase = this.__db;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            long id = this.__insertionAdapterOfWidgetEntity.insertAndReturnId(widgetEntity);
            appDatabase.setTransactionSuccessful();
            return id;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /**
     * All rows are inserted in a single transaction, and the ids come back as one list from the
     * adapter only if every insert succeeds.
     */
    @Override
    public final List insert(List list) {
        RoomDatabase appDatabase = this.__db;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            List ids = this.__insertionAdapterOfWidgetEntity.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /** One widget by id, or null (ExtensionSettingsQueryCallable single-row kind). */
    public final WidgetEntity getWidget(String widgetId) {
        // A null widgetId binds NULL, which matches no row, so no widget is found.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM widget WHERE id = ?", 1);
        if (widgetId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, widgetId);
        }
        // Room's check that no suspending transaction is in progress runs before the blocking
        // read.
        this.__db.assertNotSuspendingTransaction();
        return (WidgetEntity) new ExtensionSettingsQueryCallable(this, query, 2).call();
    }

    /** The widgets of one parent (app, page or landing page) (ExtensionSettingsQueryCallable kind 0). */
    @SuppressWarnings("unchecked")
    public final List<WidgetEntity> getWidgetsForParent(String parentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM widget WHERE parentId = ?", 1);
        // Unlike getWidget, parentId goes straight to bindString with no null branch.
        query.bindString(1, parentId);
        this.__db.assertNotSuspendingTransaction();
        return (List<WidgetEntity>) new ExtensionSettingsQueryCallable(this, query, 0).call();
    }

    /** The widgets of one parent in one revision, or in every revision when none is given (kind 0; ResponseUtils' form). */
    @SuppressWarnings("unchecked")
    public final List<WidgetEntity> getAllWidget(String parentId, Integer revisionNumber) {
        // Both revision placeholders get the same value. With revision 3 the filter reads 3 =
        // revisionNumber OR 3 IS NULL, so only revision 3 matches. With null the first test yields
        // NULL but NULL IS NULL is true, so every revision of the parent matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM widget WHERE parentId = ? AND (? = revisionNumber OR ? is NULL)", 3);
        if (parentId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, parentId);
        }
        // Binds placeholders 2 and 3 with the same value so that both tests use one revision.
        for (int index = 2; index <= 3; index++) {
            if (revisionNumber == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, revisionNumber);
            }
        }
        this.__db.assertNotSuspendingTransaction();
        return (List<WidgetEntity>) new ExtensionSettingsQueryCallable(this, query, 0).call();
    }

    /** Statement kind 9 (__preparedStmtOfInsertWidgetEntity): deletes the widgets of one parent. */
    public final void deleteByParentId(String parentId) {
        // The statement is acquired and bound before the transaction starts. The release in
        // finally runs after endTransaction and returns the statement to its shared holder even if
        // the delete throws.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfInsertWidgetEntity.acquire();
        statement.bindString(1, parentId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfInsertWidgetEntity.release(statement);
        }
    }
}
