/*
 * Keeps time_tracking entries in Room. Inserts and updates run synchronously, each in its own
 * transaction after a main-thread check; the other three methods are suspending calls whose work
 * CoroutinesRoom.execute runs on Room's own executor. Two prepared TimeTrackingStatement kinds are
 * acquired and released per call, kind 0 bound with a timestamp and kind 1 with nothing, and the
 * read returns entries whose endTime minus startTime is at least 3000.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import androidx.room.RoomDatabase;
import app.content.TimeTrackingEntity;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class NewsItemDao extends BaseDao {
    public final RoomDatabase database;
    /**
     * Used only by the two insert overloads.
     */
    public final MultiEntityInsertionAdapter insertAdapter;
    /**
     * Kind 1 of TimeTrackingAdapter, applied by both update overloads through handle and
     * handleMultiple.
     */
    public final TimeTrackingAdapter insertAdapter2;
    /**
     * Kind 0 statement; bound with one timestamp in stopTrackingBefore.
     */
    public final TimeTrackingStatement deleteAdapter;
    /**
     * Kind 1 statement; run without parameters in clear.
     */
    public final TimeTrackingStatement deleteAdapter2;

    public NewsItemDao(CoyoDatabase coyoDatabase) {
        this.database = coyoDatabase;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, coyoDatabase, 9);
        new TimeTrackingAdapter(coyoDatabase, 0);
        this.insertAdapter2 = new TimeTrackingAdapter(coyoDatabase, 1);
        this.deleteAdapter = new TimeTrackingStatement(coyoDatabase, 0);
        this.deleteAdapter2 = new TimeTrackingStatement(coyoDatabase, 1);
    }

    @Override
    public final void update(Object obj) {
        TimeTrackingEntity timeTrackingEntity = (TimeTrackingEntity) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.insertAdapter2.handle(timeTrackingEntity);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final void update(ArrayList arrayList) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.insertAdapter2.handleMultiple(arrayList);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final long insert(Object obj) {
        TimeTrackingEntity timeTrackingEntity = (TimeTrackingEntity) obj;
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            long id = this.insertAdapter.insertAndReturnId(timeTrackingEntity);
            appDatabase.setTransactionSuccessful();
            return id;
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final List insert(List list) {
        RoomDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            List ids = this.insertAdapter.insertAndReturnIdsList(list);
            appDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            appDatabase.endTransaction();
        }
    }

    /** Ends the open entry (the newest, endTime 0) at the time given (statement kind 0). */
    public final Object stopTrackingBefore(long timestamp, Continuation<? super Unit> continuation) {
        // true selects Room's transaction executor for the block; the block opens its own
        // transaction around the write.
        return CoroutinesRoom.execute(this.database, true, () -> {
            SupportSQLiteStatement statement = this.deleteAdapter.acquire();
            // The only placeholder takes the cut-off timestamp.
            statement.bindLong(1, timestamp);
            this.database.beginTransaction();
            try {
                // The changed-row count is discarded; the method only reports completion through
                // Unit.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                // Ending the transaction before releasing keeps the statement out of the pool
                // until its write is closed, also when execution throws.
                this.database.endTransaction();
                this.deleteAdapter.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /** Drops the finished and the short entries (statement kind 1), after they were sent. */
    public final Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            SupportSQLiteStatement statement = this.deleteAdapter2.acquire();
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                this.deleteAdapter2.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * The entries that lasted at least as long as the clear statement keeps (3 s): the ones to send (an open
     * entry, endTime 0, is not among them).
     */
    public final Object getLongTimeEntries(Continuation<? super List<TimeTrackingEntity>> continuation) {
        // The query is acquired and bound before the coroutine work starts and released in the
        // block's finally, so the returned call runs it once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM time_tracking WHERE (endTime - startTime) >= ?", 1);
        // For example start 1000 and end 4500 give 3500 and are returned, while start 1000 and end
        // 3999 give 2999 and are not.
        query.bindLong(1, 3000L);
        // false means no transaction is opened for this read.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                // Sized from the row count; an empty table gives an empty list.
                List<TimeTrackingEntity> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The constructor takes startTime, endTime and then id, which differs from the
                    // order the indexes are looked up in; id is read as an int.
                    result.add(new TimeTrackingEntity(cursor.getLong(startIndex), cursor.getLong(endIndex), cursor.getInt(idIndex)));
                }
                return result;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }
}
