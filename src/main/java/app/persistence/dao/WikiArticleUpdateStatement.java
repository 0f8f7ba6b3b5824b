/*
 * Holds the SQL for the shared wiki_articles statements, one per kind. They update an article's
 * counters or flags by id, or delete every article of an app.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WikiArticleUpdateStatement extends SharedSQLiteStatement {
    // selects which statement this instance prepares
    public final int kind;

    public WikiArticleUpdateStatement(RoomDatabase coyoMemoryDatabase, int i) {
        super(coyoMemoryDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Kinds 3 and 5 give the same SQL. Every kind above 5 or below 0 uses the default, which
        // binds likeCount before commentCount, the reverse of kind 0's order.
        switch (this.kind) {
            case 0:
                return "UPDATE wiki_articles SET commentCount = ?, likeCount = ?, modified = ?, title = ? WHERE id = ?";
            case 1:
                return "UPDATE wiki_articles SET subscribedForNotifications = ? WHERE id = ?";
            case 2:
                return "DELETE FROM wiki_articles WHERE appId =?";
            case 3:
                return "UPDATE wiki_articles SET commentCount = ? WHERE id = ?";
            case 4:
                return "UPDATE wiki_articles SET likeCount = ? WHERE id = ?";
            case 5:
                return "UPDATE wiki_articles SET commentCount = ? WHERE id = ?";
            default:
                return "UPDATE wiki_articles SET likeCount = ?, commentCount = ? WHERE id = ?";
        }
    }
}
