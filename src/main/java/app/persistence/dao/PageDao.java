/*
 * Reads and writes Page rows in the page table through Room. Writes run in transactions on the
 * shared RoomDatabase, commit only after setTransactionSuccessful, and end in finally. Inserts use
 * the MultiEntityInsertionAdapter, updates use the kind 1 PageDeleteUpdateAdapter, and upserts use
 * the BaseDao logic. Reads return one of three things: a Flow that reruns a PageQueryCallable
 * whenever the page table changes, a DatabaseSession over the pages of one local type, or a direct
 * result. removeMissingItems combines per-type deletes with an upsert, so each type's stored pages
 * end up matching the given list.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.data.Page;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;
import app.data.DatabaseSession;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.List;
import java.util.TreeMap;

public final class PageDao extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final PageDeleteUpdateAdapter deleteAdapter;
    public final PageStatement deleteStatement;
    public final PageStatement deleteAllStatement;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();

    public PageDao(RoomDatabase database) {
        this.database = database;
        // The constant 4 is passed as given to the insertion adapter, together with this DAO as
        // owner.
        this.insertAdapter = new MultiEntityInsertionAdapter(this, database, 4);
        new PageDeleteUpdateAdapter(this, database, 0);
        this.deleteAdapter = new PageDeleteUpdateAdapter(this, database, 1);
        this.deleteStatement = new PageStatement(database, 0);
        this.deleteAllStatement = new PageStatement(database, 1);
    }

    @Override // app.persistence.dao.BaseDao
    public final Object upsert(Object obj) {
        // The cast is unchecked. A non-Page argument throws ClassCastException before any
        // transaction begins.
        Page page = (Page) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            super.upsert(page);
            appDatabase.setTransactionSuccessful();
            return page;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final long insert(Object obj) {
        Page page = (Page) obj;
        RoomDatabase appDatabase = this.database;
        // Room rejects this call from the main thread unless main-thread queries were allowed.
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            long iK = this.insertAdapter.insertAndReturnId(page);
            appDatabase.setTransactionSuccessful();
            return iK;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final List insert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // All pages are inserted in one transaction, so a failure commits none of them.
            List listL = this.insertAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return listL;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final void update(Object obj) {
        Page page = (Page) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.deleteAdapter.handle(page);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final void update(ArrayList arrayList) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // The whole list is updated in one transaction, so a failure rolls back all of it.
            this.deleteAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final void upsert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // The whole batch shares one transaction. When called inside removeMissingItems, this
            // becomes a nested transaction that commits only when the outer one does.
            super.upsert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    public final Flow findByIdOrSlug(String idOrSlug) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM page WHERE id = ? OR slug = ?", 2);
        // The same value fills both placeholders, so a row matches when its id or its slug equals
        // it. A null argument binds NULL, and NULL never matches under =.
        if (idOrSlug == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, idOrSlug);
        }
        if (idOrSlug == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, idOrSlug);
        }
        String[] tables = {"page"};
        PageQueryCallable callable = new PageQueryCallable(this, query, 0);
        // false means the query is not wrapped in a transaction. The flow queries again whenever
        // the page table is invalidated.
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /** The stored page with this id, as a flow over the page table (PageQueryCallable kind 0). */
    @SuppressWarnings("unchecked")
    public final Flow<Page> observe(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM page WHERE id = ?", 1);
        query.bindString(1, id);
        return (Flow<Page>) CoroutinesRoom.createFlow(this.database, false, new String[]{"page"}, new PageQueryCallable(this, query, 0));
    }

    /** The stored page with this id, or null (PageQueryCallable kind 1 releases its query). */
    public final Page getPageById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM page WHERE id = ?", 1);
        query.bindString(1, id);
        // call() runs on the calling thread here, not through a flow.
        return (Page) new PageQueryCallable(this, query, 1).call();
    }

    /** The pages of one local type, by display name, read as Page rows (ChannelCursorReader kind 16). */
    public final DatabaseSession getAll(Enum<?> localType) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM page WHERE localType = ? ORDER BY displayName", 1);
        // The localType column is compared against the enum constant's name.
        query.bindString(1, localType.name());
        // The query is only bound here. The session receives the DAO, the query, the database and
        // the page table name.
        return new DatabaseSession(this, query, 16, this.database, new String[]{"page"});
    }

    /** Drops the pages of the local type that are not subscribed. */
    public final void deleteUnfollowed(Enum<?> localType) {
        // Fails when a suspending Room transaction is active, as Room requires for blocking DAO
        // calls.
        this.database.assertNotSuspendingTransaction();
        // A NULL subscribed value counts as unsubscribed, the same as 0.
        SupportSQLiteStatement statement = this.database.compileStatement("DELETE FROM page WHERE localType = ? AND (subscribed IS NULL OR subscribed = 0)");
        statement.bindString(1, localType.name());
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** How many pages of the local type are stored (the offset its next feed page starts at). */
    public final int countSubscribedPages(Enum<?> localType) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM page WHERE localType = ?", 1);
        query.bindString(1, localType.name());
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // COUNT(*) always yields one row. The 0 fallback only covers a cursor with no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // The query goes back to Room's pool only after the cursor is closed.
            query.release();
        }
    }

    /**
     * Makes the stored pages of each local type the items carry match the items: stored pages of that type
     * absent from them are dropped, then the items are stored, in one transaction.
     */
    public void removeMissingItems(List<Page> items) {
        this.database.beginTransaction();
        try {
            // LinkedHashSet drops duplicate types and keeps first-seen order, so each type gets
            // exactly one DELETE.
            Set<Enum<?>> localTypes = new LinkedHashSet<>();
            for (Page item : items) {
                localTypes.add(item.getLocalType());
            }
            // An empty item list collects no types, so no DELETE runs and only the empty upsert
            // follows.
            for (Enum<?> localType : localTypes) {
                List<String> ids = new ArrayList<>();
                for (Page item : items) {
                    // Enum constants compare by identity, so == matches the same constant.
                    if (item.getLocalType() == localType) {
                        ids.add(item.getId());
                    }
                }
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM page WHERE localType = ? AND id NOT IN (");
                // Example: one type with ids a and b gives "DELETE FROM page WHERE localType = ?
                // AND id NOT IN (?,?)", with the type name at 1, a at 2 and b at 3.
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
                _stmt.bindString(1, localType.name());
                int _argIndex = 2;
                for (String id : ids) {
                    _stmt.bindString(_argIndex, id);
                    _argIndex++;
                }
                // Stored pages of types absent from the items are left untouched. Only types the
                // list carries are trimmed.
                _stmt.executeUpdateDelete();
            }
            // Runs after every DELETE, inside the same outer transaction, so the deletes and the
            // upsert commit or roll back together.
            upsert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
