package app.persistence.dao;

import java.util.ArrayList;
import java.util.List;

import app.content.FileUpload;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import adapter.EntityInsertionAdapter;

/**
 * Dao for FileUpload rows: every write runs in its own transaction through the adapters built in
 * the constructor.
 */
public final class CommentDao extends BaseDao {
    public final RoomDatabase database;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final EntityInsertionAdapter insertionAdapter;
    public final FileUploadDeletionOrUpdateAdapter deleteAdapter;
    public final FileUploadDeletionOrUpdateAdapter updateAdapter;

    public CommentDao(RoomDatabase __db) {
        this.database = __db;
        // The third constructor argument selects the entity each adapter handles; variant 0
        // deletes and variant 1 updates.
        this.insertionAdapter = new EntityInsertionAdapter(this, __db, 22);
        this.deleteAdapter = new FileUploadDeletionOrUpdateAdapter(this, __db, 0);
        this.updateAdapter = new FileUploadDeletionOrUpdateAdapter(this, __db, 1);
    }

    @Override // com.bumptech.glide.d_2
    public final void update(Object obj) {
        FileUpload entity = (FileUpload) obj;
        RoomDatabase __db = this.database;
        // Database access from the main thread is rejected before the transaction begins.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            // Marking success before endTransaction commits; if handle throws, endTransaction
            // rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override // com.bumptech.glide.d_2
    public final void update(ArrayList entityArray) {
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // All entities are updated inside one transaction, so a failure rolls back every
            // update in the batch.
            this.updateAdapter.handleMultiple(entityArray);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override // com.bumptech.glide.d_2
    public final Object upsert(Object obj) {
        FileUpload entity = (FileUpload) obj;
        RoomDatabase __db = this.database;
        // This path does not call assertNotMainThread, unlike the other writes; the parent's J
        // runs inside the transaction.
        __db.beginTransaction();
        try {
            super.upsert(entity);
            __db.setTransactionSuccessful();
            return entity;
        } finally {
            __db.endTransaction();
        }
    }

    public final int deleteAndCount(Object obj) {
        FileUpload entity = (FileUpload) obj;
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Returns the number of deleted rows, which is 0 when no row matches.
            int count = this.deleteAdapter.handle(entity);
            __db.setTransactionSuccessful();
            return count;
        } finally {
            __db.endTransaction();
        }
    }

    @Override // com.bumptech.glide.d_2
    public final long insert(Object obj) {
        FileUpload entity = (FileUpload) obj;
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted entity.
            long id = this.insertionAdapter.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override // com.bumptech.glide.d_2
    public final List insert(List entities) {
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Inserts the whole list in one transaction and returns the ids in input order.
            List list = this.insertionAdapter.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return list;
        } finally {
            __db.endTransaction();
        }
    }
}
