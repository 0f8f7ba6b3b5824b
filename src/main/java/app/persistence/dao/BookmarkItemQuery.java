/*
 * Supplies the SQL text for bookmark statements that Room shares; the kind fixed at construction
 * selects the statement, and each shared instance compiles its query once.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkItemQuery extends SharedSQLiteStatement {
    // selects which of the queries below this statement runs
    public final int kind;

    public BookmarkItemQuery(CoyoMemoryDatabase coyoMemoryDatabase, int i) {
        super(coyoMemoryDatabase);
        this.kind = i;
    }

    @Override // statement.SharedSqlStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM bookmarkItems WHERE idBookmark = ?";
            case 1:
                return "DELETE FROM bookmarkItems";
            // Any kind other than 0 and 1, including the 2 that BookmarkDao passes, gets the
            // wasDeleted update.
            default:
                return "UPDATE bookmarkItems SET wasDeleted = ? WHERE idBookmark = ?";
        }
    }
}
