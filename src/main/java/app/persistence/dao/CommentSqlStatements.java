/*
 * One shared statement class whose variant picks one of five SQL texts on the comment table.
 * Variants 0 to 2 take a value and then an id, variant 3 takes only an id, and any other value
 * deletes by targetId.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CommentSqlStatements extends SharedSQLiteStatement {
    public final int variant;

    public CommentSqlStatements(RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.variant = i;
    }

    @Override // statement.SharedSqlStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE comment SET likeCountResponse = ? WHERE id = ?";
            case 1:
                return "UPDATE comment SET translatedMessage = ? WHERE id = ?";
            case 2:
                return "UPDATE comment SET isTranslationDisplayed = ? WHERE id = ?";
            case 3:
                return "DELETE FROM comment WHERE id = ?";
            default:
                // Every value other than 0 to 3, negatives included, selects this delete.
                return "DELETE FROM comment WHERE targetId = ?";
        }
    }
}
