/*
 * A Room delete or update adapter for wiki_article_widget rows, which are keyed by the pair
 * articleId and widgetId. Kind 0 deletes by that pair, and any other kind rewrites all nine
 * columns of the matching row. bind delegates to bindWidget, where the kind chooses whether two or
 * eleven parameters are bound to match the kind's SQL from createQuery. The two target objects are
 * written as JSON through the DAO's converters.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WikiArticleWidgetDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * The DAO whose converters turn article and sender targets into JSON.
     */
    public final WikiArticleWidgetDao dao;

    public WikiArticleWidgetDeletionAdapter(final WikiArticleWidgetDao dao, final RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        // Both branches go to bindWidget, where the kind actually chooses the bindings.
        switch (this.kind) {
            case 0:
                bindWidget(statement, (WikiArticleWidget) entity);
                return;
            default:
                bindWidget(statement, (WikiArticleWidget) entity);
                return;
        }
    }

    public final void bindWidget(final SupportSQLiteStatement statement, final WikiArticleWidget entity) {
        switch (this.kind) {
            case 0:
                // Kind 0 binds the two key columns in the order of the DELETE WHERE clause.
                if (entity.getArticleId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getArticleId());
                }
                if (entity.getWidgetId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getWidgetId());
                }
                return;
            default:
                // Positions 1 to 9 follow the SET columns, and positions 10 and 11 repeat the key
                // for the WHERE clause.
                if (entity.getArticleId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getArticleId());
                }
                if (entity.getWidgetId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getWidgetId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getSenderName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSenderName());
                }
                // Nullable Long timestamps are bound as NULL when absent, or else as their long
                // value.
                if (entity.getCreated() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCreated().longValue());
                }
                if (entity.getModified() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getModified().longValue());
                }
                if (entity.getUpdated() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getUpdated().longValue());
                }
                // Both targets go through articleTargetToJson, and each result is bound without a
                // null check.
                final String tmp = dao.converters.articleTargetToJson(entity.getArticleTarget());
                statement.bindString(8, tmp);
                final String tmp_1 = dao.converters.articleTargetToJson(entity.getSenderTarget());
                statement.bindString(9, tmp_1);
                if (entity.getArticleId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getArticleId());
                }
                if (entity.getWidgetId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getWidgetId());
                }
                return;
        }
    }
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `wiki_article_widget` WHERE `articleId` = ? AND `widgetId` = ?";
            default:
                // UPDATE OR ABORT stops the statement on a constraint conflict, in line with
                // SQLite conflict handling.
                return "UPDATE OR ABORT `wiki_article_widget` SET `articleId` = ?,`widgetId` = ?,`title` = ?,`senderName` = ?,`created` = ?,`modified` = ?,`updated` = ?,`articleTarget` = ?,`senderTarget` = ? WHERE `articleId` = ? AND `widgetId` = ?";
        }
    }

    public final int kind;
}
