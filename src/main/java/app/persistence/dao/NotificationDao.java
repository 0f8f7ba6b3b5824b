package app.persistence.dao;

import app.content.Notification2;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection unchecked
 */
public final class NotificationDao extends BaseDao {
    /**
     * The converters field supplies the JSON adapters used by NotificationDeleteUpdateStatement
     * when it binds.
     */
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final NotificationQuery markClickedQuery;
    public final NotificationQuery markSeenQuery;
    public final NotificationQuery deleteAllQuery;

    public final NotificationQuery deleteByTargetAndTypeQuery;
    public final NotificationQuery deleteByTypeQuery;
    public final NotificationDeleteUpdateStatement updateAdapter;

    public NotificationDao(RoomDatabase coyoMemoryDatabase) {
        this.database = coyoMemoryDatabase;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, coyoMemoryDatabase, 3);
        // The delete-kind statement is built but not kept, so deletes are not reachable through a
        // field.
        new NotificationDeleteUpdateStatement(this, coyoMemoryDatabase, 0);
        // Kind 1 is the full-row update used by update and update(list).
        this.updateAdapter = new NotificationDeleteUpdateStatement(this, coyoMemoryDatabase, 1);
        // Each query's kind is fixed here and has to match the SQL branch its field name implies.
        this.deleteAllQuery = new NotificationQuery(coyoMemoryDatabase, 0);
        this.deleteByTargetAndTypeQuery = new NotificationQuery(coyoMemoryDatabase, 1);
        this.deleteByTypeQuery = new NotificationQuery(coyoMemoryDatabase, 2);
        this.markClickedQuery = new NotificationQuery(coyoMemoryDatabase, 3);
        this.markSeenQuery = new NotificationQuery(coyoMemoryDatabase, 4);
    }

    @Override // com.bumptech.glide.d_2
    public final void update(Object obj) {
        Notification2 entityToRemove = (Notification2) obj;
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            this.updateAdapter.handle(entityToRemove);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // com.bumptech.glide.d_2
    public final void update(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // com.bumptech.glide.d_2
    public final Object upsert(Object obj) {
        Notification2 entity = (Notification2) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            super.upsert(entity);
            appDatabase.setTransactionSuccessful();
            return entity;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // com.bumptech.glide.d_2
    public final void upsert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            super.upsert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // com.bumptech.glide.d_2
    public final long insert(Object obj) {
        Notification2 entity = (Notification2) obj;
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

    @Override // com.bumptech.glide.d_2
    public final List insert(List list) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            List insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
