package app.persistence.dao;

import adapter.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.content.Event;
import app.db.migration.MessengerJsonCodec;

import java.util.List;

/**
 * Room DAO of the `event` table (CoyoMemoryDatabase): events are stored INSERT OR REPLACE
 * (EntityInsertionAdapter kind 30) and read back as EventListQuery reads them.
 */
public final class EventDao {
    public final RoomDatabase database;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final EntityInsertionAdapter insertAdapter;

    public EventDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(this, database, 30);
    }

    public final void insertAll(List<Event> events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void insertEvent(Event event) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(event);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void clearAllEvents() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM event");
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The stored event whose id or slug is the given one, or null. */
    public final Event getEventByIdOrSlug(String id, String slug) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id = ? OR slug = ?", 2);
        bind(query, 1, id);
        bind(query, 2, slug);
        try {
            List rows = new EventListQuery(this, query, database, new String[]{"event"}, 0).loadRange(0, 1);
            return rows.isEmpty() ? null : (Event) rows.get(0);
        } finally {
            query.release();
        }
    }

    /** The events of one participation status, by start date, paged. */
    public final EventListQuery eventsByStatus(String status) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE status = ? order by startDate", 1);
        bind(query, 1, status);
        return new EventListQuery(this, query, database, new String[]{"event"}, 0);
    }

    private static void bind(RoomSQLiteQuery query, int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }
}
