package app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.content.Permissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the `permissions` table (CoyoMemoryDatabase): the BaseDao writes, each in its own
 * transaction; the insert is the INSERT OR IGNORE of MultiEntityInsertionAdapter kind 5.
 */
public final class PermissionsDao extends BaseDao<Permissions> {
    public final RoomDatabase database;
    private final MultiEntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Permissions> updateAdapter;

    public PermissionsDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 5);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Permissions>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `permissions` SET `id` = ?,`edit` = ?,`like` = ?,`share` = ?,`comment` = ?,`delete` = ?,`actAsSender` = ?,`accessOriginalAuthor` = ?,`sticky` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Permissions entity) {
                // Columns 1-9 bind as for the insert; 10 is the WHERE key.
                insertionAdapter.bind(statement, entity);
                if (entity.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getId());
                }
            }
        };
    }

    @Override
    public long insert(Permissions item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Long> insert(List<Permissions> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> ids = insertionAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(Permissions item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(ArrayList<Permissions> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
