/*
 * A Callable that runs a prepared Room query against the DAO's database and maps its rows to
 * WikiArticleWidget objects. Kind 0 reads only the first row and returns one widget or null. Any
 * other kind returns a list of every row. In both paths the cursor is closed and the query
 * released back to Room's pool in a finally block, so each instance is built for a single run of
 * its query. The text of both target columns is turned into ArticleTarget objects by the DAO's
 * converters.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaranix.messenger.android.io.persistence.data.ArticleTarget;
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WikiArticleWidgetQueryCallable implements Callable {

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kind 0 uses the single-row path below.
                final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // The columns are found by name, so the order of the SELECT does not matter.
                    // If any column is missing, getColumnIndexOrThrow throws instead of returning
                    // -1.
                    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
                    final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    final int _cursorIndexOfArticleTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTarget");
                    final int _cursorIndexOfSenderTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "senderTarget");
                    final WikiArticleWidget _result;
                    // Only the first row is read and any further rows are ignored. An empty result
                    // gives null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpArticleId;
                        if (_cursor.isNull(_cursorIndexOfArticleId)) {
                            _tmpArticleId = null;
                        } else {
                            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        }
                        final String _tmpWidgetId;
                        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
                            _tmpWidgetId = null;
                        } else {
                            _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSenderName;
                        if (_cursor.isNull(_cursorIndexOfSenderName)) {
                            _tmpSenderName = null;
                        } else {
                            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                        }
                        final Long _tmpCreated;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmpCreated = null;
                        } else {
                            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        }
                        final Long _tmpModified;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmpModified = null;
                        } else {
                            _tmpModified = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final Long _tmpUpdated;
                        if (_cursor.isNull(_cursorIndexOfUpdated)) {
                            _tmpUpdated = null;
                        } else {
                            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                        }
                        final String _tmpArticleTarget;
                        if (_cursor.isNull(_cursorIndexOfArticleTarget)) {
                            _tmpArticleTarget = null;
                        } else {
                            _tmpArticleTarget = _cursor.getString(_cursorIndexOfArticleTarget);
                        }
                        // The stored text is parsed into an ArticleTarget, and it is passed to the
                        // parser even when it is null.
                        final ArticleTarget _tmpArticleTarget_1 = this.dao.converters.parseArticleTarget(_tmpArticleTarget);
                        String _tmpSenderTarget;
                        if (_cursor.isNull(_cursorIndexOfSenderTarget)) {
                            _tmpSenderTarget = null;
                        } else {
                            _tmpSenderTarget = _cursor.getString(_cursorIndexOfSenderTarget);
                        }
                        ArticleTarget _tmpSenderTarget_1;
                        // The sender target uses the same parser as the article target.
                        _tmpSenderTarget_1 = this.dao.converters.parseArticleTarget(_tmpSenderTarget);
                        // The constructor arguments follow the same column order as the lookups
                        // above.
                        _result = new WikiArticleWidget(_tmpArticleId,_tmpWidgetId,_tmpTitle,_tmpSenderName,_tmpCreated,_tmpModified,_tmpUpdated,_tmpArticleTarget_1,_tmpSenderTarget_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, on success, on a null
                    // result and on an exception alike.
                    _cursor.close();
                    this.statement.release();
                }
            // Every kind other than 0 builds a list of all rows.
            default:
                final Cursor _cursor_2 = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final int _cursorIndexOfArticleId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "articleId");
                    final int _cursorIndexOfWidgetId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "widgetId");
                    final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "title");
                    final int _cursorIndexOfSenderName_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "senderName");
                    final int _cursorIndexOfCreated_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "created");
                    final int _cursorIndexOfModified_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "modified");
                    final int _cursorIndexOfUpdated_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "updated");
                    final int _cursorIndexOfArticleTarget_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "articleTarget");
                    final int _cursorIndexOfSenderTarget_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "senderTarget");
                    // The list is sized from the row count up front. An empty cursor yields an
                    // empty list, never null.
                    final ArrayList _tmpList = new ArrayList(_cursor_2.getCount());
                    // Rows are added in cursor order, so the list keeps whatever ordering the
                    // query imposes.
                    while (_cursor_2.moveToNext()) {
                        final WikiArticleWidget _item;
                        final String _tmpArticleId_1;
                        if (_cursor_2.isNull(_cursorIndexOfArticleId_1)) {
                            _tmpArticleId_1 = null;
                        } else {
                            _tmpArticleId_1 = _cursor_2.getString(_cursorIndexOfArticleId_1);
                        }
                        final String _tmpWidgetId_1;
                        if (_cursor_2.isNull(_cursorIndexOfWidgetId_1)) {
                            _tmpWidgetId_1 = null;
                        } else {
                            _tmpWidgetId_1 = _cursor_2.getString(_cursorIndexOfWidgetId_1);
                        }
                        final String _tmpTitle_1;
                        if (_cursor_2.isNull(_cursorIndexOfTitle_1)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor_2.getString(_cursorIndexOfTitle_1);
                        }
                        final String _tmpSenderName_1;
                        if (_cursor_2.isNull(_cursorIndexOfSenderName_1)) {
                            _tmpSenderName_1 = null;
                        } else {
                            _tmpSenderName_1 = _cursor_2.getString(_cursorIndexOfSenderName_1);
                        }
                        final Long _tmpCreated_1;
                        if (_cursor_2.isNull(_cursorIndexOfCreated_1)) {
                            _tmpCreated_1 = null;
                        } else {
                            _tmpCreated_1 = _cursor_2.getLong(_cursorIndexOfCreated_1);
                        }
                        final Long _tmpModified_1;
                        if (_cursor_2.isNull(_cursorIndexOfModified_1)) {
                            _tmpModified_1 = null;
                        } else {
                            _tmpModified_1 = _cursor_2.getLong(_cursorIndexOfModified_1);
                        }
                        final Long _tmpUpdated_1;
                        if (_cursor_2.isNull(_cursorIndexOfUpdated_1)) {
                            _tmpUpdated_1 = null;
                        } else {
                            _tmpUpdated_1 = _cursor_2.getLong(_cursorIndexOfUpdated_1);
                        }
                        final String _tmpArticleTarget_2;
                        if (_cursor_2.isNull(_cursorIndexOfArticleTarget_1)) {
                            _tmpArticleTarget_2 = null;
                        } else {
                            _tmpArticleTarget_2 = _cursor_2.getString(_cursorIndexOfArticleTarget_1);
                        }
                        // Each row's target texts are parsed the same way as in the single-row
                        // path.
                        final ArticleTarget _tmpArticleTarget_1_1 = this.dao.converters.parseArticleTarget(_tmpArticleTarget_2);
                        final String _tmpSenderTarget_2;
                        if (_cursor_2.isNull(_cursorIndexOfSenderTarget_1)) {
                            _tmpSenderTarget_2 = null;
                        } else {
                            _tmpSenderTarget_2 = _cursor_2.getString(_cursorIndexOfSenderTarget_1);
                        }
                        final ArticleTarget _tmpSenderTarget_1_1 = this.dao.converters.parseArticleTarget(_tmpSenderTarget_2);
                        _item = new WikiArticleWidget(_tmpArticleId_1,_tmpWidgetId_1,_tmpTitle_1,_tmpSenderName_1,_tmpCreated_1,_tmpModified_1,_tmpUpdated_1,_tmpArticleTarget_1_1,_tmpSenderTarget_1_1);
                        _tmpList.add(_item);
                    }
                    // The list is returned before the finally block closes the cursor and releases
                    // the query; the widgets already read are not affected.
                    return _tmpList;
                } finally {
                    _cursor_2.close();
                    // After release the query goes back to Room's pool and is not used again by
                    // this callable.
                    this.statement.release();
                }
        }
    }
    /**
     * The kind must match the query: kind 0 for a query meant to yield one widget, any other kind
     * for a list.
     */
    public WikiArticleWidgetQueryCallable(final WikiArticleWidgetDao dao, final RoomSQLiteQuery roomSqlQuery, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = roomSqlQuery;
    }

    /**
     * Supplies both the database the query runs on and the converters used to parse the targets.
     */
    public final WikiArticleWidgetDao dao;
    /**
     * The prepared query, owned by this callable and released at the end of call.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Selects the single-row or list mapping in call.
     */
    public final int kind;
}
