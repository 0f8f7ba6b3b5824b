/*
 * Provides the SQL for timeline item statements shared through Room; the kind fixed at
 * construction picks one column update or one delete, and callers bind parameters in the order the
 * placeholders appear.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TimelineItemUpdateQuery extends SharedSQLiteStatement {
    // selects which of the queries below this statement runs
    public final int kind;

    public TimelineItemUpdateQuery(RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    @Override // statement.SharedSqlStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE timelineItems SET commentCount = ? WHERE id = ?";
            case 1:
                return "UPDATE timelineItems SET permissions = ? WHERE id = ?";
            case 2:
                // Takes three parameters: permissions, then data, then id.
                return "UPDATE timelineItems SET permissions = ?, data = ? WHERE id = ?";
            case 3:
                return "UPDATE timelineItems SET data =? WHERE id =?";
            case 4:
                return "UPDATE timelineItems SET  bookMarkId = ? WHERE id = ?";
            case 5:
                return "UPDATE timelineItems SET savedBookmark = ? WHERE id = ?";
            case 6:
                // Matches on the current bookMarkId rather than id, so one call re-points every
                // item sharing that bookmark.
                return "UPDATE timelineItems SET  bookMarkId = ? WHERE bookMarkId = ?";
            case 7:
                // Also keyed by bookMarkId, so it updates every item that carries that bookmark.
                return "UPDATE timelineItems SET savedBookmark = ? WHERE bookMarkId = ?";
            case 8:
                // Keyed by remoteReference, so every item with that reference is updated.
                return "UPDATE timelineItems SET isPostConfirmed = ? WHERE remoteReference = ?";
            case 9:
                return "UPDATE timelineItems SET subscribedForNotifications = ? WHERE id = ?";
            case 10:
                // Removes every item of one sender, using a single parameter.
                return "DELETE FROM timelineItems WHERE timelineSenderId = ?";
            case 11:
                return "DELETE FROM timelineItems WHERE id = ?";
            case 12:
                return "UPDATE timelineItems SET unread = ? WHERE id = ?";
            case 13:
                return "UPDATE timelineItems SET likeCountResponse = ? WHERE id = ?";
            default:
                // Kind 14 and above bind the value, then the id, then the articleId; a row
                // matching either key is updated.
                return "UPDATE timelineItems SET likeCountResponse = ? WHERE id = ? OR articleId = ?";
        }
    }
}
