/*
 * Writes MessageAttachment rows through Room. Each public method wraps its one database call in a
 * transaction on the shared RoomDatabase. The transaction commits after setTransactionSuccessful
 * and is always ended in finally, so an exception rolls it back. Inserts go through the insertion
 * adapter and return row ids, and both update overloads go through the kind 1
 * MessageAttachmentWriter. The two string-keyed methods acquire a statement from an
 * AttachmentDeleteStatement, bind one argument and release the statement once the transaction has
 * ended. Every data method except upsert first asserts it is not on the main thread.
 */
package app.persistence.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import adapter.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import app.content.MessageAttachment;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsDataDao extends BaseDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Kind 1 writer. Both update overloads use it.
     */
    public final MessageAttachmentWriter deleteAdapter;
    /**
     * Kind 0 statement, used only by deleteMessageAttachments.
     */
    public final AttachmentDeleteStatement updateAdapter;
    /**
     * Kind 1 statement, used only by updateAttachmentId.
     */
    public final AttachmentDeleteStatement updateStatement;

    public AnalyticsDataDao(RoomDatabase __db) {
        this.database = __db;
        // The constant 28 is passed as given to EntityInsertionAdapter, together with this DAO as
        // owner and the database.
        this.insertAdapter = new EntityInsertionAdapter(this, __db, 28);
        new MessageAttachmentWriter(__db, 0);
        this.deleteAdapter = new MessageAttachmentWriter(__db, 1);
        this.updateAdapter = new AttachmentDeleteStatement(__db, 0);
        this.updateStatement = new AttachmentDeleteStatement(__db, 1);
    }

    @Override // app.persistence.dao.BaseDao
    public final Object upsert(Object obj) {
        // The cast is unchecked. A non-MessageAttachment argument throws ClassCastException before
        // any transaction is opened.
        MessageAttachment messageAttachment = (MessageAttachment) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.beginTransaction();
        try {
            // The insert-or-update steps come from BaseDao. Wrapping them here makes those steps
            // commit or roll back together.
            super.upsert(messageAttachment);
            appDatabase.setTransactionSuccessful();
            return messageAttachment;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final long insert(Object obj) {
        MessageAttachment messageAttachment = (MessageAttachment) obj;
        RoomDatabase appDatabase = this.database;
        // Room rejects calls from the main thread unless the database was built to allow them.
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            // The id is returned from inside try, so endTransaction in finally still runs, and it
            // commits because success was marked first.
            long iK = this.insertAdapter.insertAndReturnId(messageAttachment);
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
            // Every element is written in one transaction, so a failure part way through commits
            // none of them.
            List listL = this.insertAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return listL;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override // app.persistence.dao.BaseDao
    public final void update(Object obj) {
        MessageAttachment messageAttachment = (MessageAttachment) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.deleteAdapter.handle(messageAttachment);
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
            // The whole list is handled in one transaction, so a failure on any element rolls back
            // all of them.
            this.deleteAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    /** Removes every attachment link of the message. */
    public final void deleteMessageAttachments(String messageId) {
        this.database.assertNotMainThread();
        // The statement is acquired before binding and handed back through release in finally,
        // after endTransaction, whether or not the delete succeeds.
        SupportSQLiteStatement statement = this.updateAdapter.acquire();
        // A null id is bound as SQL NULL through bindNull instead of being passed to bindString.
        if (messageId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, messageId);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateAdapter.release(statement);
        }
    }

    /** Removes the message links of the attachment; returns the number of rows removed. */
    public final int updateAttachmentId(String attachmentId) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.updateStatement.acquire();
        if (attachmentId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, attachmentId);
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete reports the number of rows changed. That count only reaches the
            // caller when the transaction is marked successful, because an exception skips the
            // return.
            int removed = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return removed;
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(statement);
        }
    }
}
