package app.persistence.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.content.AnalyticsEntity;
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType;
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the analytics_data table, built by CoyoDatabase_Impl; its statements run on [database].
 */
public final class AnalyticsContextDao {
    public final RoomDatabase database;

    public AnalyticsContextDao(RoomDatabase __db) {
        this.database = __db;
    }

    /** Stores one event (replacing a stored one with its id). */
    public final void insert(AnalyticsEntity entity) {
        SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `analytics_data` (`id`,`eventTime`,`from`,`to`,`eventType`,`context`,`sentToServer`,`session`,`sentToServerDate`) VALUES (?,?,?,?,?,?,?,?,?)");
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getEventTime());
        statement.bindLong(3, entity.getFrom());
        statement.bindLong(4, entity.getTo());
        statement.bindString(5, entity.getEventType().name());
        if (entity.getContext() == null) statement.bindNull(6); else statement.bindString(6, entity.getContext().name());
        statement.bindLong(7, entity.getSentToServer() ? 1 : 0);
        statement.bindString(8, entity.getSession());
        statement.bindLong(9, entity.getSentToServerDate());
        database.beginTransaction();
        try {
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The events not sent yet, oldest first. */
    public final List<AnalyticsEntity> getAnalyticsData() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM analytics_data WHERE sentToServer = ? ORDER BY eventTime", 1);
        query.bindLong(1, 0);
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<AnalyticsEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String context = cursor.getString(cursor.getColumnIndexOrThrow("context"));
                result.add(new AnalyticsEntity(cursor.getString(cursor.getColumnIndexOrThrow("id")), cursor.getLong(cursor.getColumnIndexOrThrow("eventTime")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("from")), cursor.getLong(cursor.getColumnIndexOrThrow("to")),
                        AnalyticsEventType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("eventType"))),
                        context == null ? null : AnalyticsContextType.valueOf(context), cursor.getInt(cursor.getColumnIndexOrThrow("sentToServer")) != 0,
                        cursor.getString(cursor.getColumnIndexOrThrow("session")), cursor.getLong(cursor.getColumnIndexOrThrow("sentToServerDate"))));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The same unsent events (AnalyticsUnsentSyncer's name). */
    public final List<AnalyticsEntity> queryAll() {
        return getAnalyticsData();
    }

    /** Flags the events with these ids as sent now. */
    public final void markAsSent(List<String> ids) {
        StringBuilder sql = new StringBuilder("UPDATE analytics_data SET sentToServer=1, sentToServerDate =? WHERE id in (");
        StringUtil.appendPlaceholders(sql, ids.size());
        SupportSQLiteStatement statement = database.compileStatement(sql.append(")").toString());
        statement.bindLong(1, System.currentTimeMillis());
        for (int i = 0; i < ids.size(); i++) statement.bindString(i + 2, ids.get(i));
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The reached events' ids once their request went through: flagged as sent like markAsSent. */
    public final void getItemIds(List<String> ids) {
        markAsSent(ids);
    }
}
