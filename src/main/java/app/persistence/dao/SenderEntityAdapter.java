/*
 * A Room delete or update adapter for sender rows. Kind 0 deletes by id, and any other kind
 * rewrites every column of the row with that id. createQuery supplies the SQL for the kind, and
 * bind fills its parameters through bindSender, which uses the same kind to decide how many values
 * to bind. The DAO passed in is used only for its JSON converters.
 */
package app.persistence.dao;

import app.content.Sender;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SenderEntityAdapter extends EntityDeletionOrUpdateAdapter {

    public SenderEntityAdapter(final EntryDao dao, final RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        // Both branches go to bindSender, where the kind actually chooses what is bound.
        switch (this.kind) {
            case 0:
                bindSender(statement, (Sender) entity);
                return;
            default:
                bindSender(statement, (Sender) entity);
                return;
        }
    }

    /**
     * Binds parameters whose positions must match the ? marks of createQuery for the same kind.
     */
    public final void bindSender(final SupportSQLiteStatement statement, final Sender entity) {
        switch (this.kind) {
            case 0:
                // Kind 0 binds only the id, matching the single ? in the DELETE statement.
                final String id = entity.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            default:
                // Positions 1 to 11 follow the SET column order, and position 12 is the WHERE id.
                // For example, id "a" gives SET id='a' ... WHERE id='a'.
                final String id_2 = entity.getId();
                if (id_2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id_2);
                }
                final String slug = entity.getSlug();
                if (slug == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, slug);
                }
                statement.bindLong(3, entity.getCreated());
                statement.bindLong(4, entity.getModified());
                final String displayName = entity.getDisplayName();
                if (displayName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, displayName);
                }
                final String displayNameInitials = entity.getDisplayNameInitials();
                if (displayNameInitials == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, displayNameInitials);
                }
                final String color = entity.getColor();
                if (color == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, color);
                }
                // senderIsPublic is stored as 1 for true and 0 for false.
                final long tmp = entity.getSenderIsPublic() ? 1L : 0L;
                statement.bindLong(8, tmp);
                final String tmp_1 = dao.converters.imageUrlsToJson(entity.getImageUrls());
                // The JSON is bound without a null check, so the converter must return a string
                // for this bind to succeed.
                statement.bindString(9, tmp_1);
                final String typeName = entity.getTypeName();
                if (typeName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, typeName);
                }
                final Boolean externalWorkspaceMember = entity.getExternalWorkspaceMember();
                // A null Boolean stays NULL; true and false become 1 and 0.
                final Integer tmp_3 = (externalWorkspaceMember == null) ? null : (externalWorkspaceMember ? 1 : 0);
                if (tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, tmp_3.intValue());
                }
                final String id_3 = entity.getId();
                if (id_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, id_3);
                }
                return;
        }
    }
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `sender` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT stops the statement on a constraint conflict, in line with
                // SQLite conflict handling.
                return "UPDATE OR ABORT `sender` SET `id` = ?,`slug` = ?,`created` = ?,`modified` = ?,`displayName` = ?,`displayNameInitials` = ?,`color` = ?,`senderIsPublic` = ?,`imageUrls` = ?,`typeName` = ?,`externalWorkspaceMember` = ? WHERE `id` = ?";
        }
    }

    /**
     * The DAO whose converters turn image URLs into JSON.
     */
    public final EntryDao dao;
    public final int kind;
}
