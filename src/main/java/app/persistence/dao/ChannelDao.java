package app.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaranix.messenger.android.io.persistence.data.ChannelType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.content.Channel;
import app.data.DatabaseSession;
import app.db.migration.MessengerJsonCodec;
import io.reactivex.Observable;

/**
 * Room DAO of the channel table, built by CoyoDatabase_Impl; its statements run on [database].
 * Channels are written INSERT OR IGNORE (upsert updates what is already stored), so a stored channel's
 * pin row (channel_pin cascades on delete) outlives a re-save.
 */
public final class ChannelDao extends BaseDao<Channel> {
    public final RoomDatabase database;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final EntityInsertionAdapter<Channel> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Channel> updateAdapter;
    /** Kind 0: soft delete (deleted = 1). */
    public final ChannelUpdateQuery deleteChannelStatement;
    /** Kind 1: message = ?, updated = ? of channel ?. */
    public final ChannelUpdateQuery updateLastMessageStatement;
    public final SharedSQLiteStatement deleteChannelDraftStatement;

    public ChannelDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `channel` (`id`,`type`,`name`,`updated`,`updatedId`,`message`,`admins`,`deleted`,`muted`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Channel entity) {
                bindChannel(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `channel` SET `id` = ?,`type` = ?,`name` = ?,`updated` = ?,`updatedId` = ?,`message` = ?,`admins` = ?,`deleted` = ?,`muted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Channel entity) {
                bindChannel(statement, entity);
                statement.bindString(10, entity.getId());
            }
        };
        this.deleteChannelStatement = new ChannelUpdateQuery(__db, 0);
        this.updateLastMessageStatement = new ChannelUpdateQuery(__db, 1);
        this.deleteChannelDraftStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM channel_draft WHERE channelId = ?";
            }
        };
    }

    private void bindChannel(SupportSQLiteStatement statement, Channel entity) {
        statement.bindString(1, entity.getId());
        bindText(statement, 2, entity.getType() == null ? null : entity.getType().name());
        bindText(statement, 3, entity.getName());
        if (entity.getUpdated() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getUpdated());
        }
        statement.bindLong(5, entity.getUpdatedId());
        bindText(statement, 6, entity.getMessage());
        bindText(statement, 7, converters.joinStrings(entity.getAdmins()));
        bindFlag(statement, 8, entity.getDeleted());
        bindFlag(statement, 9, entity.getMuted());
    }

    private static void bindText(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1 : 0);
        }
    }

    @Override
    public long insert(Channel item) {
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
    public List<Long> insert(List<Channel> items) {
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
    public void update(Channel item) {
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
    public void update(ArrayList<Channel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Marks the channel deleted (its statement kind 0); the row stays. */
    public void deleteChannel(String channelId) {
        runWithId(deleteChannelStatement, channelId);
    }

    public void deleteChannelDraft(String channelId) {
        runWithId(deleteChannelDraftStatement, channelId);
    }

    private void runWithId(SharedSQLiteStatement shared, String channelId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        bindText(statement, 1, channelId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * The channel under the id as a list of at most one row, emitted again on every change of the
     * channel table (an Rx stream carries no null: an unknown id emits an empty list; Channel.mapper()
     * makes it the empty channel).
     */
    public Observable<List<Channel>> findChannelById(String channelId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM channel WHERE id = ?", 1);
        bindText(query, 1, channelId);
        return RxRoom.createObservable(database, new String[]{"channel"}, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() {
                return readChannels(query);
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * The channel list: the query (built by the list screen) selects channel, message, unread count, contact,
     * last-message contact and pin columns under prefixed names; each row is read as a ChannelWithDetails
     * (ChannelCursorReader kind 2), paged, and reloaded when one of the joined tables changes.
     */
    public DatabaseSession getChannels(SupportSQLiteQuery query) {
        return new DatabaseSession(this, query, 2, database,
                new String[]{"channel", "channel_contact", "message", "unread_message_count", "contact", "channel_pin"});
    }

    private List<Channel> readChannels(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
            int updatedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedId");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int adminsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admins");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int mutedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muted");
            List<Channel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                result.add(new Channel(
                        cursor.getString(idIndex),
                        type == null ? null : ChannelType.valueOf(type),
                        cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                        cursor.isNull(updatedIndex) ? null : cursor.getLong(updatedIndex),
                        cursor.getLong(updatedIdIndex),
                        cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex),
                        converters.parseStringList(cursor.isNull(adminsIndex) ? null : cursor.getString(adminsIndex)),
                        cursor.isNull(deletedIndex) ? null : cursor.getInt(deletedIndex) != 0,
                        cursor.isNull(mutedIndex) ? null : cursor.getInt(mutedIndex) != 0));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
