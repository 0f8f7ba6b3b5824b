/*
 * Runs a RoomSQLiteQuery against the UnreadMessageCountDao's database and maps only the first row,
 * chosen by kind. Kind 0 reads the named columns channelId, contactId and count into an
 * UnreadMessageCount. Any other kind reads column 0 as a Long. Both return null for an empty
 * cursor, and the Long kind also returns null for a NULL value. The cursor is closed on each call,
 * but the query is released only in finalize, so one instance can run its query repeatedly.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;
import app.content.UnreadMessageCount;

import java.util.concurrent.Callable;

public final class ChannelSummaryQuery implements Callable {
    public final int kind;
    public final UnreadMessageCountDao owner;
    public final RoomSQLiteQuery statement;

    public ChannelSummaryQuery(UnreadMessageCountDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = dao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object result = null;
        RoomSQLiteQuery statement = this.statement;
        UnreadMessageCountDao owner = this.owner;
        switch (i) {
            case 0:
                Cursor cQueryWithMaxRetry = DBUtil.query(owner.database, statement, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks
                    // a column, so the SELECT must provide all three names.
                    int iW = CursorUtil.getColumnIndexOrThrow(cQueryWithMaxRetry, "channelId");
                    int iW2 = CursorUtil.getColumnIndexOrThrow(cQueryWithMaxRetry, "contactId");
                    int iW3 = CursorUtil.getColumnIndexOrThrow(cQueryWithMaxRetry, "count");
                    if (cQueryWithMaxRetry.moveToFirst()) {
                        // Nullable text columns become null Strings. Rows after the first are
                        // ignored.
                        String string = cQueryWithMaxRetry.isNull(iW) ? null : cQueryWithMaxRetry.getString(iW);
                        String string2 = cQueryWithMaxRetry.isNull(iW2) ? null : cQueryWithMaxRetry.getString(iW2);
                        result = new UnreadMessageCount(cQueryWithMaxRetry.getLong(iW3), string, string2);
                    }
                    return result;
                } finally {
                    cQueryWithMaxRetry.close();
                }
            default:
                Cursor cQueryWithMaxRetry2 = DBUtil.query(owner.database, statement, false, null);
                try {
                    // Returns the null held in result when there is no row or column 0 is NULL.
                    return cQueryWithMaxRetry2.moveToFirst() && !cQueryWithMaxRetry2.isNull(0) ? Long.valueOf(cQueryWithMaxRetry2.getLong(0)) : result;
                } finally {
                    cQueryWithMaxRetry2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both kinds return the query to Room's pool when the object is finalized.
        switch (this.kind) {
            case 0:
                this.statement.release();
                break;
            default:
                this.statement.release();
                break;
        }
    }
}
