/*
 * Provides the SQL for notification statements shared through Room, chosen by the kind fixed at
 * construction.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationQuery extends SharedSQLiteStatement {
    // selects which of the queries below this statement runs
    public final int kind;

    public NotificationQuery(RoomDatabase coyoMemoryDatabase, int i) {
        super(coyoMemoryDatabase);
        this.kind = i;
    }

    @Override // statement.SharedSqlStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM notification";
            case 1:
                // Takes three parameters in order: the target id, the type name, and the lowest
                // creation time to delete, inclusive.
                return "DELETE FROM notification WHERE targetId = ? AND typeName = ? AND created >= ?";
            case 2:
                return "DELETE FROM notification WHERE typeName = ? AND created >= ?";
            case 3:
                return "UPDATE notification SET clicked = 1";
            default:
                // Kind 4 and any higher kind mark every row seen.
                return "UPDATE notification SET seen = 1";
        }
    }
}
