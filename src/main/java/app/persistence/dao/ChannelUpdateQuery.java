/*
 * Supplies Room's SharedSQLiteStatement with one of three fixed statements, chosen by kind: 0
 * marks one channel deleted by id, 1 sets a channel's message and updated values by id (bound in
 * that order, then the id), and any other kind deletes every channel row.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChannelUpdateQuery extends SharedSQLiteStatement {
    public final int kind;

    public ChannelUpdateQuery(RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    @Override // statement.SharedSqlStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE channel SET deleted = 1 WHERE channel.id = ?";
            case 1:
                return "UPDATE channel SET message=?, updated=? WHERE channel.id=?";
            default:
                return "DELETE FROM channel";
        }
    }
}
