/*
 * Room data access for file_upload rows and their attachment_upload links. Writes run inside a
 * transaction on the dao's database, most after asserting they are not on the main thread. They go
 * through insertion, update and delete adapters built in the constructor, or through two shared
 * statements executed by runUpdate. Reads take a pooled query and bind its argument, then wrap it
 * in an UploadListLoader with a variant. RxQueries turns that into a Flowable re-queried when the
 * named tables change, and CoroutinesRoom runs it once as a suspending read.
 */
package app.persistence.dao;

import java.util.ArrayList;
import java.util.List;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaranix.messenger.android.io.model.UploadState;

import java.util.concurrent.Callable;

import app.content.AttachmentFileUpload;
import app.content.FileUpload;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.Continuation;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import adapter.EntityInsertionAdapter;

/**
 * The BaseDao overrides take Object and cast it to FileUpload, so passing any other type fails
 * with ClassCastException.
 */
public final class CommentDao extends BaseDao {
    public final RoomDatabase database;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final EntityInsertionAdapter insertionAdapter;
    public final FileUploadDeletionOrUpdateAdapter deleteAdapter;
    public final FileUploadDeletionOrUpdateAdapter updateAdapter;
    public final EntityInsertionAdapter attachmentUploadInsertionAdapter;
    public final SharedSQLiteStatement retryStatement;
    public final SharedSQLiteStatement deleteByIdStatement;

    public CommentDao(RoomDatabase __db) {
        this.database = __db;
        // The trailing integers select a variant inside the shared adapter classes.
        this.insertionAdapter = new EntityInsertionAdapter(this, __db, 22);
        // deleteAdapter and updateAdapter are the same class, told apart only by the variant 0 or
        // 1 passed here.
        this.deleteAdapter = new FileUploadDeletionOrUpdateAdapter(this, __db, 0);
        this.updateAdapter = new FileUploadDeletionOrUpdateAdapter(this, __db, 1);
        this.attachmentUploadInsertionAdapter = new EntityInsertionAdapter(this, __db, 11);
        // Placeholder order is state first, then id; runUpdate binds its arguments in exactly that
        // order.
        this.retryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE file_upload SET uploadState = ? WHERE id = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM file_upload WHERE id = ?";
            }
        };
    }

    @Override // app.persistence.dao.BaseDao
    public final void update(Object obj) {
        FileUpload entity = (FileUpload) obj;
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // A failure inside the adapter skips setTransactionSuccessful, so the transaction
            // rolls back.
            this.updateAdapter.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final void update(ArrayList entityArray) {
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // All entities in the list are updated in one transaction, so either all changes
            // commit or none do.
            this.updateAdapter.handleMultiple(entityArray);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final Object upsert(Object obj) {
        FileUpload entity = (FileUpload) obj;
        RoomDatabase __db = this.database;
        __db.beginTransaction();
        try {
            // BaseDao's upsert runs inside this transaction, so all of its steps commit or roll
            // back together; the argument itself is returned.
            super.upsert(entity);
            __db.setTransactionSuccessful();
            return entity;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows the delete adapter removed, 0 when no row matched the entity.
     */
    public final int deleteAndCount(Object obj) {
        FileUpload entity = (FileUpload) obj;
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            int count = this.deleteAdapter.handle(entity);
            __db.setTransactionSuccessful();
            return count;
        } finally {
            __db.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final long insert(Object obj) {
        FileUpload entity = (FileUpload) obj;
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Returns the row id the insertion adapter reports for the new row.
            long id = this.insertionAdapter.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final List insert(List entities) {
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The returned ids come from the insertion adapter, one per entity.
            List list = this.insertionAdapter.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return list;
        } finally {
            __db.endTransaction();
        }
    }

    /** Stores a new upload and its link to the channel (attachment_upload) in one transaction. */
    public final void mapAndInsert(AttachmentFileUpload upload) {
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The file_upload row is inserted before its attachment_upload link, inside the same
            // transaction.
            this.insertionAdapter.insert(upload.getFileUpload());
            this.attachmentUploadInsertionAdapter.insert(upload.getAttachmentUpload());
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Puts a failed upload back to WAITING, or stores a new one (WAITING), so the file transfer takes it up; the count
     * of rows changed.
     */
    public final int uploadFile(FileUpload upload) {
        // First tries to reset an existing row; a count of 0 means no file_upload row has this id
        // yet.
        int count = runUpdate(this.retryStatement, UploadState.WAITING.name(), upload.id);
        if (count == 0) {
            RoomDatabase __db = this.database;
            // New upload: insert the row, then repeat the update. For example, an unknown id gives
            // 0, the insert happens, and the second update returns 1. A known id returns 1 from
            // the first update without inserting.
            __db.beginTransaction();
            try {
                this.insertionAdapter.insert(upload);
                count = runUpdate(this.retryStatement, UploadState.WAITING.name(), upload.id);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        }
        return count;
    }

    /** Removes the upload; its attachment_upload link goes with it (ON DELETE CASCADE). */
    public final int cancelUpload(String uploadId) {
        return runUpdate(this.deleteByIdStatement, uploadId);
    }

    /**
     * Binds each argument as a string at 1-based index i + 1, so the call must list values in
     * placeholder order, for example (WAITING, id) for the retry statement.
     */
    private int runUpdate(SharedSQLiteStatement shared, String... args) {
        RoomDatabase __db = this.database;
        __db.assertNotMainThread();
        // The statement comes from the shared pool and goes back in the finally block after the
        // transaction has ended.
        SupportSQLiteStatement statement = shared.acquire();
        for (int i = 0; i < args.length; i++) {
            statement.bindString(i + 1, args[i]);
        }
        __db.beginTransaction();
        try {
            // The count is the number of rows the UPDATE or DELETE touched.
            int count = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return count;
        } finally {
            __db.endTransaction();
            shared.release(statement);
        }
    }

    /** The upload linked to the attachment, as a list of at most one row, again on every change. */
    public final Flowable<List<FileUpload>> observeFileUploadByAttachment(String attachmentId) {
        // The pooled query is acquired for one argument, which is bound right after.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT file_upload.* FROM file_upload JOIN attachment_upload ON (attachment_upload.id = file_upload.id) WHERE attachment_upload.attachmentId = ?", 1);
        query.bindString(1, attachmentId);
        // Both joined tables are listed, so a change to either one re-runs the query; loader
        // variant 0 maps the rows.
        return RxQueries.createFlowable(this.database, new String[]{"file_upload", "attachment_upload"}, (Callable<List<FileUpload>>) new UploadListLoader(this, query, 0));
    }

    /** The uploads in the given state, again on every change of file_upload (UploadManager's queue reads WAITING). */
    public final Flowable<List<FileUpload>> observeFileUploadsByState(String uploadState) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM file_upload WHERE uploadState = ?", 1);
        query.bindString(1, uploadState);
        // Only file_upload is observed here; loader variant 1 maps the rows.
        return RxQueries.createFlowable(this.database, new String[]{"file_upload"}, (Callable<List<FileUpload>>) new UploadListLoader(this, query, 1));
    }

    /** The uploads whose file is on the server (state UPLOADED). */
    public final Object getUploadedFileUploads(Continuation<? super List<FileUpload>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM file_upload WHERE uploadState = ?", 1);
        query.bindString(1, UploadState.UPLOADED.name());
        // Runs once, outside a transaction, with a fresh cancellation signal per call; loader
        // variant 2 maps the rows.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new UploadListLoader(this, query, 2), (Continuation) continuation);
    }
}
