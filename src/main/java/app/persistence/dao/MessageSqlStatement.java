package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statements on the message table, chosen by kind: 0 deletes a message, 1 marks it deleted,
 * 2 sets its syncing state (SyncingState name first, then the id). MessageDao.markDeleted binds kind 1.
 */
public final class MessageSqlStatement extends SharedSQLiteStatement {
    public final int kind;

    public MessageSqlStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM message WHERE id = ?";
            case 1:
                return "UPDATE message SET deleted = 1 WHERE id = ?";
            default:
                return "UPDATE message SET syncingState = ? WHERE id = ?";
        }
    }
}
