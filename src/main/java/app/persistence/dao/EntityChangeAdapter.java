package app.persistence.dao;

import app.content.ChannelDraft;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes channel_draft rows keyed by channelId; kind 0 deletes and any other kind updates.
 */
public final class EntityChangeAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public EntityChangeAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 0) {
            return "DELETE FROM `channel_draft` WHERE `channelId` = ?";
        }
        return "UPDATE OR ABORT `channel_draft` SET `channelId` = ?,`draft` = ? WHERE `channelId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        ChannelDraft draft = (ChannelDraft) value;
        statement.bindString(1, draft.channelId);
        if (kind != 0) {
            statement.bindString(2, draft.draft);
            statement.bindString(3, draft.channelId);
        }
    }
}
