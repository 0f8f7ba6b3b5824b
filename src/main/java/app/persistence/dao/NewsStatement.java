/*
 * Supplies one fixed SQL string for the news table, selected by the kind number given at
 * construction. The kinds cover counter and like updates, permission and translation flags,
 * notification subscription, and three kinds of delete. The caller must bind parameters in the
 * order of the ? marks in the chosen statement.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NewsStatement extends SharedSQLiteStatement {
    public NewsStatement(final CoyoMemoryDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
            // Kinds 0 and 1 produce the same statement.
            case 1:
                return "UPDATE news SET commentCount = ? WHERE id = ?";
            case 2:
                return "UPDATE news SET commentCount = ?, likeCountResponse = ?, updated = ?, title = ? WHERE id = ?";
            case 3:
                return "UPDATE news SET permissions = ? WHERE id = ?";
            case 4:
                // Kinds 4 to 7 match on both id and personalFeedItem, so a personal and a
                // non-personal row with the same id are updated separately.
                return "UPDATE news SET teaserTranslation = ? WHERE id = ? and personalFeedItem = ?";
            case 5:
                return "UPDATE news SET titleTranslation = ? WHERE id = ? and personalFeedItem = ?";
            case 6:
                return "UPDATE news SET isTranslationDisplayed = ? WHERE id = ? and personalFeedItem = ?";
            case 7:
                return "UPDATE news SET isContentTranslatable = ? WHERE id = ? and personalFeedItem = ?";
            case 8:
                return "UPDATE news SET subscribedForNotifications = ? WHERE id = ?";
            case 9:
                // Kind 9 removes every news row.
                return "DELETE FROM news";
            case 10:
                // Only non-personal rows of the given appId are removed; personal rows are cleared
                // by kind 11 instead.
                return "DELETE FROM news WHERE appId = ? AND personalFeedItem = 0";
            case 11:
                return "DELETE FROM news WHERE personalFeedItem = 1";
            case 12:
                // Kind 12 binds likeCountResponse first and commentCount second, the reverse of
                // the order in kind 2.
                return "UPDATE news SET likeCountResponse = ?, commentCount = ? WHERE id = ?";
            default:
                // Any kind other than 0 to 12 gets this statement.
                return "UPDATE news SET likeCountResponse = ? WHERE id = ?";
        }
    }

    public final int kind;
}
