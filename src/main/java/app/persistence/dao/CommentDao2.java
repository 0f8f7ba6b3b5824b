/*
 * Writes and reads AttachmentUpload rows through Room. Entity writes go through an insertion
 * adapter or one of two AttachmentUploadUpdater kinds, each inside its own transaction that is
 * only marked successful after the call returns. Two prepared AttachmentStatement2 statements are
 * acquired, bound and released per call, one taking an attachment id and an upload id, the other
 * just an upload id. findPendingUploads joins each channel upload with its file_upload row and
 * hands the cursor work to UploadQueryCallable.
 */
package app.persistence.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import adapter.EntityInsertionAdapter;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import app.content.AttachmentUpload;
import app.content.AttachmentFileUpload;
import app.content.FileUpload;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import support.UploadQueryCallable;

public final class CommentDao2 extends BaseDao {
    public final MessengerJsonCodec converter = new MessengerJsonCodec();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Kind 0 of AttachmentUploadUpdater; used only by updateCount.
     */
    public final AttachmentUploadUpdater deleteAdapter;
    /**
     * Kind 1; both update overloads use it.
     */
    public final AttachmentUploadUpdater updateAdapter;
    /**
     * Kind 0 statement, bound with two ids by assignAttachmentToUpload.
     */
    public final AttachmentStatement2 upsertAdapter;
    /**
     * Kind 2 statement, bound with one id by updateAttachmentId.
     */
    public final AttachmentStatement2 deleteByIdAdapter;

    public CommentDao2(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertionAdapter(this, appDatabase, 11);
        this.deleteAdapter = new AttachmentUploadUpdater(appDatabase, 0);
        this.updateAdapter = new AttachmentUploadUpdater(appDatabase, 1);
        this.upsertAdapter = new AttachmentStatement2(appDatabase, 0);
        new AttachmentStatement2(appDatabase, 1);
        this.deleteByIdAdapter = new AttachmentStatement2(appDatabase, 2);
    }

    @Override
    public final void update(Object obj) {
        AttachmentUpload attachmentUpload = (AttachmentUpload) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // The transaction is marked successful only after handle returns, so an exception
            // leaves it unmarked and endTransaction rolls it back.
            this.updateAdapter.handle(attachmentUpload);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList arrayList) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final Object upsert(Object obj) {
        AttachmentUpload attachmentUpload = (AttachmentUpload) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            super.upsert(attachmentUpload);
            appDatabase.setTransactionSuccessful();
            return attachmentUpload;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /**
     * Same transaction pattern as update, but through the kind-0 updater, returning the count its
     * handle reports.
     */
    public final int updateCount(Object obj) {
        AttachmentUpload attachmentUpload = (AttachmentUpload) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            int count = this.deleteAdapter.handle(attachmentUpload);
            appDatabase.setTransactionSuccessful();
            return count;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final long insert(Object obj) {
        AttachmentUpload attachmentUpload = (AttachmentUpload) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            long id = this.insertAdapter.insertAndReturnId(attachmentUpload);
            appDatabase.setTransactionSuccessful();
            return id;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final List insert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            List ids = this.insertAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /**
     * Links an upload to its stored attachment; returns the number of rows changed, 0 when the
     * upload is missing or already linked.
     */
    public final int assignAttachmentToUpload(String attachmentId, String uploadId) {
        this.database.assertNotMainThread();
        // The statement is acquired before binding and must go back through release; the finally
        // block does that even when execution throws.
        SupportSQLiteStatement statement = this.upsertAdapter.acquire();
        // Android's bindString rejects null, so each null id is bound as SQL NULL instead.
        if (attachmentId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, attachmentId);
        }
        if (uploadId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uploadId);
        }
        // Binding happens outside the transaction; only executing the statement is inside it.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the statement changed, which is
            // passed straight back; 0 means nothing matched.
            int updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            // The transaction ends before the statement is released, so the statement is never
            // handed back while its write is still open.
            this.database.endTransaction();
            this.upsertAdapter.release(statement);
        }
    }

    /** Clears the attachment link of the upload; returns the number of rows changed. */
    public final int updateAttachmentId(String uploadId) {
        this.database.assertNotMainThread();
        // Same acquire, bind, execute, release order as assignAttachmentToUpload, with a single
        // placeholder for the upload id.
        SupportSQLiteStatement statement = this.deleteByIdAdapter.acquire();
        if (uploadId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uploadId);
        }
        this.database.beginTransaction();
        try {
            int updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
            this.deleteByIdAdapter.release(statement);
        }
    }

    /** The channel's uploads not yet tied to a sent attachment (attachmentId NULL), each with its file_upload row. */
    public final List<AttachmentFileUpload> findPendingUploads(String channelId) {
        // Columns are aliased with their table name so that columns present in both tables, such
        // as id and created, stay apart; the inner join leaves out any upload without a
        // file_upload row of the same id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT attachment_upload.id AS attachment_upload_id,attachment_upload.attachmentId AS attachment_upload_attachmentId,attachment_upload.channelId AS attachment_upload_channelId, file_upload.id AS file_upload_id,file_upload.serverUid AS file_upload_serverUid,file_upload.localUri AS file_upload_localUri,file_upload.filename AS file_upload_filename,file_upload.contentType AS file_upload_contentType,file_upload.length AS file_upload_length,file_upload.created AS file_upload_created,file_upload.uploaded AS file_upload_uploaded, file_upload.uploadState AS file_upload_uploadState, file_upload.sendOriginalFile AS file_upload_sendOriginalFile  FROM attachment_upload JOIN file_upload ON (attachment_upload.id = file_upload.id) WHERE attachment_upload.channelId = ? AND attachment_upload.attachmentId IS NULL", 1);
        query.bindString(1, channelId);
        // The check follows binding, so a main-thread call fails before the query runs.
        this.database.assertNotMainThread();
        try {
            return new UploadQueryCallable(5, this, query).call();
        } finally {
            // The query is released whether the callable returns or throws.
            query.release();
        }
    }
}
