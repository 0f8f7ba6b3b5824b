/*
 * Provides single-column update SQL for the contact table, one shared statement per kind, so
 * callers can change one field without rewriting the whole row.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContactUpdateQuery extends SharedSQLiteStatement {
    // selects which of the queries below this statement runs
    public final int kind;

    public ContactUpdateQuery(RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    @Override // statement.SharedSqlStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE contact set avatar = ? where id=?";
            case 1:
                return "UPDATE contact set cover = ? where id=?";
            case 2:
                // The addition happens inside SQLite, so only the id is bound, as parameter 1.
                return "UPDATE contact set interactions = interactions + 1 WHERE id = ?";
            // Any kind from 3 up gets the messaging-permission update, with the value bound first
            // and the id second.
            default:
                return "UPDATE contact set hasMessagingPermission = ? where id=?";
        }
    }
}
