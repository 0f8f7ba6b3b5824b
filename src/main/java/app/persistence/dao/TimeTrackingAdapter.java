package app.persistence.dao;

import app.content.TimeTrackingEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes time_tracking rows keyed by id; kind 0 deletes and any other kind updates.
 */
public final class TimeTrackingAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public TimeTrackingAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 0) {
            return "DELETE FROM `time_tracking` WHERE `id` = ?";
        }
        return "UPDATE OR ABORT `time_tracking` SET `id` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        TimeTrackingEntity entity = (TimeTrackingEntity) value;
        statement.bindLong(1, entity.id);
        if (kind != 0) {
            statement.bindLong(2, entity.startTime);
            statement.bindLong(3, entity.endTime);
            statement.bindLong(4, entity.id);
        }
    }
}
