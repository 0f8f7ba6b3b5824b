package app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.content.PluginEntity;

/**
 * Plugin writer of MemoryEntityDao: kind 0 deletes by id; any other kind updates the row's columns
 * (as the plugins insert names them) and binds the id again for the WHERE clause.
 */
public final class PluginsAdapter extends EntityDeletionOrUpdateAdapter<PluginEntity> {
    public final MemoryEntityDao owner;
    public final int kind;

    public PluginsAdapter(MemoryEntityDao owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 0) {
            return "DELETE FROM `plugins` WHERE `id` = ?";
        }
        return "UPDATE OR ABORT `plugins` SET `id` = ?,`manifest` = ?,`enabled` = ?,`restricted` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PluginEntity entity) {
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.id);
        }
        if (kind == 0) {
            return;
        }
        String manifestJson = owner.converters.manifestToJson(entity.manifest);
        if (manifestJson == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, manifestJson);
        }
        statement.bindLong(3, entity.enabled ? 1L : 0L);
        statement.bindLong(4, entity.restricted ? 1L : 0L);
        if (entity.id == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.id);
        }
    }
}
