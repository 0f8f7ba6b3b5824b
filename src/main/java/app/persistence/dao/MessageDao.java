/*
 * Reads and writes the message table through Room. Single and batch inserts use the kind-29
 * EntityInsertionAdapter and return row ids, updates use the kind-1 MessageUpdateAdapter, and each
 * of these writes runs in its own transaction. Reads acquire pooled RoomSQLiteQuery objects, bind
 * them by hand and hand them to NotificationQueryTask, whose kind selects how the cursor is
 * mapped. createFlow wraps a read in a Flow that re-runs whenever the message table changes, while
 * execute runs a one-shot suspending read. markDeleted and updateMessage each execute one
 * statement bound to a message id.
 */
package app.persistence.dao;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import adapter.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.channel.ui.MessageWithUploads;
import app.content.AttachmentFileUpload;
import app.content.Message;
import app.content.MessageAttachmentUploadFileUpload;
import app.content.SyncingState;
import app.db.migration.MessengerJsonCodec;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;

public final class MessageDao
extends BaseDao {
    public final RoomDatabase database;
    public final MessengerJsonCodec converters;
    public final EntityInsertionAdapter rowAdapter;
    /**
     * Despite its name, this adapter carries out the update methods.
     */
    public final MessageUpdateAdapter insertAdapter;
    public final MessageSqlStatement deleteAdapter;
    public final MessageSqlStatement updateAdapter;
    public final MessageSqlStatement upsertAdapter;

    public MessageDao(RoomDatabase appDatabase) {
        this.converters = new MessengerJsonCodec();
        this.database = appDatabase;
        this.rowAdapter = new EntityInsertionAdapter(this, appDatabase, 29);
        new MessageUpdateAdapter(this, appDatabase, 0);
        this.insertAdapter = new MessageUpdateAdapter(this, appDatabase, 1);
        this.deleteAdapter = new MessageSqlStatement(appDatabase, 0);
        this.updateAdapter = new MessageSqlStatement(appDatabase, 1);
        this.upsertAdapter = new MessageSqlStatement(appDatabase, 2);
    }

    @Override
    public final void update(Object object) {
        Message message2 = (Message)object;
        RoomDatabase appDatabase = this.database;
        // Writes assert they are off the main thread before opening the transaction; upsert(list) does not
        // make this check.
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.insertAdapter.handle(message2);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList arrayList) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.insertAdapter.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final void upsert(List list) {
        RoomDatabase appDatabase = this.database;
        // Runs the base class's list upsert in one transaction, so on an exception none of the
        // list's messages stay written.
        appDatabase.beginTransaction();
        try {
            super.upsert(list);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
    }

    public final Flow findMessageIdAtOffset(long offset, String channelId, String contact) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Picks the single id at position offset among the channel's messages sorted newest first,
        // skipping messages whose contact equals the given one. A NULL contact has to be allowed
        // explicitly because contact != ? is not true for NULL. If contact itself is null, only
        // NULL-contact rows remain. Example: offset 0 gives the newest matching message and offset
        // 2 the third newest.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM message WHERE channelId = ? AND (contact != ? OR contact IS NULL) ORDER BY created DESC LIMIT 1 OFFSET ?", 3);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (contact == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contact);
        }
        query.bindLong(3, offset);
        // The Flow re-queries whenever Room sees the message table change. The false argument
        // means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"message"}, new NotificationQueryTask(this, query, 1));
    }

    public final Object getLatestCreated(String channelId, Continuation<? super List<Long>> timelineTextContinuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // ORDER BY created DESC with LIMIT 1 keeps only the newest created value in the channel. A
        // null channelId binds NULL, and channelId = NULL matches no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT created FROM message WHERE channelId = ? ORDER BY created DESC LIMIT 1", 1);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // execute suspends the caller. The CancellationSignal lets Room abort the running query if
        // the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new NotificationQueryTask(this, query, 0), (Continuation) timelineTextContinuation);
    }

    /** Flow of how many of the channel's messages are newer than the given one (its index, newest first). */
    public final Flow<Integer> getMessageIndex3(String messageId, String channelId) {
        // The subquery yields the given message's created value. If no message has that id, it is
        // NULL, created > NULL is never true, and the count is 0. Example: with messages created
        // at 10, 20 and 30 in the channel, the id of the one at 20 gives 1. Messages with an equal
        // created value are not counted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM message WHERE created > (SELECT created FROM message WHERE id = ?) AND channelId = ?", 2);
        if (messageId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, messageId);
        }
        if (channelId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, channelId);
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"message"}, new NotificationQueryTask(this, query, 4));
    }

    /** The messages in this syncing state, one row per message and upload (kind 5 of NotificationQueryTask). */
    public final Object getMessagesWithSyncState2(SyncingState syncingState, Continuation<? super List<MessageAttachmentUploadFileUpload>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT message.`id`,message.`serverId`,message.`channelId`,message.`message`,message.`notificationType`,message.`notificationArg1`,message.`notificationArg2`,message.`created`,message.`contact`,message.`updatedId`,message.`syncingState`,message.`hasAttachments`,message.`deleted`,attachment_upload.`id`,attachment_upload.`attachmentId`,attachment_upload.`channelId`,file_upload.`id`,file_upload.`serverUid`,file_upload.`localUri`,file_upload.`filename`,file_upload.`contentType`,file_upload.`length`,file_upload.`created`,file_upload.`uploaded`,file_upload.`uploadState`,file_upload.`sendOriginalFile` FROM message LEFT JOIN message_attachment ON message_attachment.messageId = message.id LEFT JOIN attachment_upload ON attachment_upload.attachmentId = message_attachment.attachmentId LEFT JOIN file_upload ON file_upload.id = attachment_upload.id WHERE message.syncingState = ?", 1);
        // The enum is matched by its constant name. The LEFT JOINs keep messages without
        // attachments, giving NULL upload columns, and a message with several uploads comes back
        // as several rows.
        query.bindString(1, syncingState.name());
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new NotificationQueryTask(this, query, 5), (Continuation) continuation);
    }

    /** Marks the message deleted (updateAdapter: "UPDATE message SET deleted = 1 WHERE id = ?"). */
    public final void markDeleted(String id) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotSuspendingTransaction();
        // The statement comes from a shared pool, and the outer finally returns it even if
        // beginTransaction or the update throws.
        SupportSQLiteStatement statement = this.updateAdapter.acquire();
        statement.bindString(1, id);
        try {
            appDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            this.updateAdapter.release(statement);
        }
    }

    /** The stored message with this server id, or null (kind 5 rows without uploads). */
    public final Message fetchMessageByServerUid(String serverId) {
        database.assertNotSuspendingTransaction();
        // The query selects the thirteen message columns and then thirteen NULLs. This gives the
        // same 26-column shape that the kind-5 mapper reads for the joined query above, with the
        // upload part empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT message.`id`,message.`serverId`,message.`channelId`,message.`message`,message.`notificationType`,message.`notificationArg1`,message.`notificationArg2`,message.`created`,message.`contact`,message.`updatedId`,message.`syncingState`,message.`hasAttachments`,message.`deleted`,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL FROM message WHERE serverId = ? LIMIT 1", 1);
        if (serverId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serverId);
        }
        List<?> rows = new NotificationQueryTask(this, query, 5).getResultList();
        // getResultList runs synchronously. An empty list means no message has that server id,
        // which gives null.
        return rows.isEmpty() ? null : ((MessageAttachmentUploadFileUpload) rows.get(0)).getMessage();
    }

    public final Flow countMessages(String channelId, String contact) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Uses the same filter as findMessageIdAtOffset but without ordering or offset. It
        // therefore counts the rows that method can step through: offsets 0 to count - 1 return an
        // id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM message WHERE channelId = ? AND (contact != ? OR contact IS NULL)", 2);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        if (contact == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contact);
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"message"}, new NotificationQueryTask(this, query, 3));
    }

    /** countMessages as an rx stream of Long: the channel screen's unread jump reads it (ChannelViewModelFunction 1). */
    public final io.reactivex.Observable<Long> observeChannel(String channelId, String contact) {
        // The Flow is collected with no extra coroutine context, and each Integer count is widened
        // to Long.
        return kotlinx.coroutines.rx2.RxConvertKt.asObservable(countMessages(channelId, contact), kotlin.coroutines.EmptyCoroutineContext.INSTANCE).map(count -> ((Integer) count).longValue());
    }

    @Override
    public final long insert(Object object) {
        Message message2 = (Message)object;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        long id;
        try {
            // The adapter returns the new row id.
            id = this.rowAdapter.insertAndReturnId(message2);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
        return id;
    }

    @Override
    public final List insert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        List ids;
        try {
            // Returns one id per message, in list order.
            ids = this.rowAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
        }
        finally {
            appDatabase.endTransaction();
        }
        return ids;
    }

    /**
     * The upload fileUploadId no longer belongs to the message: the message keeps hasAttachments only while
     * another of its uploads remains.
     */
    public final void updateMessage(MessageWithUploads messageWithUploads, String fileUploadId) {
        // remaining becomes true as soon as any upload other than fileUploadId is found. With no
        // uploads, or only that one, hasAttachments is written as 0. Example: uploads a and b with
        // a removed gives 1; upload a alone with a removed gives 0.
        boolean remaining = false;
        for (AttachmentFileUpload upload : messageWithUploads.getUploads()) {
            if (!upload.getFileUpload().id.equals(fileUploadId)) {
                remaining = true;
            }
        }
        this.database.assertNotMainThread();
        // This statement is compiled on each call rather than taken from a shared statement.
        SupportSQLiteStatement _stmt = this.database.compileStatement("UPDATE message SET hasAttachments = ? WHERE id = ?");
        _stmt.bindLong(1, remaining ? 1 : 0);
        _stmt.bindString(2, messageWithUploads.getMessage().getId());
        // The single UPDATE runs in its own transaction, so endTransaction rolls it back if
        // executeUpdateDelete throws.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
