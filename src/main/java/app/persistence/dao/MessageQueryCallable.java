package app.persistence.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Runs one of MessageDao's single-value reads: kind 0 the latest created time (Long), kind 1 a
 * message id (String), kind 2 a count (Integer); null when no row matches. Kind 0 is a one-shot
 * read and releases its query; the flow kinds keep it for the next run and release it when dropped.
 */
public final class MessageQueryCallable implements Callable<Object> {
    public final MessageDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public MessageQueryCallable(MessageDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return kind == 2 ? Integer.valueOf(0) : null;
            }
            switch (kind) {
                case 0:
                    return cursor.getLong(0);
                case 1:
                    return cursor.getString(0);
                default:
                    return cursor.getInt(0);
            }
        } finally {
            cursor.close();
            if (kind == 0) {
                query.release();
            }
        }
    }

    @Override
    protected void finalize() {
        if (kind != 0) {
            query.release();
        }
    }
}
