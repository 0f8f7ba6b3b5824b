/*
 * Supplies the SQL for a Room shared statement on the newColleagues table, chosen by a type number
 * that is fixed at construction.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NewColleagueQuery extends SharedSQLiteStatement {
    // Selects which SQL statement is built.
    public final int queryType;

    public NewColleagueQuery(RoomDatabase appDatabase, int queryType) {
        super(appDatabase);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "UPDATE newColleagues SET userHasSeen = 1";
            case 1:
                return "DELETE FROM newColleagues";
            default:
                // Every type other than 0 and 1 lands here, and this form needs an id bound to
                // placeholder 1 before it runs.
                return "DELETE FROM newColleagues WHERE id = ?";
        }
    }
}
