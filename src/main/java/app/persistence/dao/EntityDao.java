/*
 * DAO for NewColleague rows. Each single or list insert and update runs in its own transaction
 * through an adapter. The list upsert wraps BaseDao's insert-then-update pass in one outer
 * transaction. The single-item upsert is not overridden, so it runs BaseDao's version without an
 * outer transaction around the insert and update pair.
 */
package app.persistence.dao;

import app.content.NewColleague;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntityDao extends BaseDao {

    public final RoomDatabase database;

    public final MessengerJsonCodec converters;

    public final MultiEntityInsertionAdapter insertionAdapter;

    public final NewColleagueDeletionOrUpdateAdapter deleteOrUpdateAdapter;

    public final NewColleagueQuery updateStatementKind0;

    public final NewColleagueQuery updateStatementKind1;

    public final NewColleagueQuery updateStatementKind2;

    public EntityDao(final RoomDatabase __db) {
        converters = new MessengerJsonCodec();
        database = __db;
        // Insertion adapter built with kind 1; both insert overloads go through it.
        insertionAdapter = new MultiEntityInsertionAdapter(this, __db, 1);
        new NewColleagueDeletionOrUpdateAdapter(__db, 0);
        // Adapter built with kind 1; both update overloads delegate to it.
        deleteOrUpdateAdapter = new NewColleagueDeletionOrUpdateAdapter(__db, 1);
        updateStatementKind0 = new NewColleagueQuery(__db, 0);
        updateStatementKind1 = new NewColleagueQuery(__db, 1);
        updateStatementKind2 = new NewColleagueQuery(__db, 2);
    }

    @Override
    public final void update(final Object item) {
        // Any argument that is not a NewColleague fails this cast.
        final NewColleague colleague = (NewColleague) item;
        final RoomDatabase _db = this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            deleteOrUpdateAdapter.handle(colleague);
            // Marked successful only if handle returns normally; otherwise endTransaction rolls
            // the change back.
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public final void update(final ArrayList items) {
        final RoomDatabase _db = this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            deleteOrUpdateAdapter.handleMultiple(items);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    // The inserts and the updates that follow for entries returned as -1 commit or roll back
    // together.
    @Override
    public final void upsert(final List items) {
        final RoomDatabase _db = this.database;
        _db.beginTransaction();
        try {
            super.upsert(items);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    // Returns the row id, which BaseDao.upsert reads as "not inserted" when it is -1.
    @Override
    public final long insert(final Object item) {
        final NewColleague colleague = (NewColleague) item;
        final RoomDatabase _db = this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        final long _result;
        try {
            _result = insertionAdapter.insertAndReturnId(colleague);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }

    // The ids come back in item order, so BaseDao.upsert can match them to the items by index.
    @Override
    public final List insert(final List items) {
        final RoomDatabase _db = this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        final List _result;
        try {
            _result = insertionAdapter.insertAndReturnIdsList(items);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }
}
