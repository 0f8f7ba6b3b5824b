package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import androidx.room.RoomDatabase;
import app.content.TimeTrackingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for TimeTrackingEntity rows; every write runs in its own transaction and is asserted to be
 * off the main thread.
 */
public final class NewsItemDao extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final TimeTrackingAdapter insertAdapter2;
    public final TimeTrackingStatement deleteAdapter;
    public final TimeTrackingStatement deleteAdapter2;

    public NewsItemDao(CoyoDatabase coyoDatabase) {
        this.database = coyoDatabase;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, coyoDatabase, 9);
        // This adapter is built but no reference to it is kept.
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
}
