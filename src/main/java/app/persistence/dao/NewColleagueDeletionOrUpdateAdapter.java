/*
 * Binds NewColleague entities to one of two newColleagues statements for Room's delete-or-update
 * adapter: kind 0 deletes by id, and any other kind rewrites all ten columns of the row with that
 * id. createQuery gives the SQL, and bind fills its placeholders in the same order for each entity
 * handled.
 */
package app.persistence.dao;

import app.content.NewColleague;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewColleagueDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a colleague by id; any other value updates the whole row
    public final int kind;

    /**
     * No DAO or codec is needed, because every column is bound as a string, a long or a boolean.
     */
    public NewColleagueDeletionOrUpdateAdapter(RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Kind 0 needs one bound value and the update needs eleven; bindEntity follows the same
        // split.
        switch (kind) {
            case 0:
                return "DELETE FROM `newColleagues` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `newColleagues` SET `id` = ?,`joinedTs` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`color` = ?,`avatar` = ?,`displayName` = ?,`displayNameInitials` = ?,`userHasSeen` = ? WHERE `id` = ?";
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqlStatement, NewColleague newColleague) {
        switch (kind) {
            case 0:
                // A null id binds NULL, which matches no row, so the delete then changes nothing.
                if (newColleague.id == null) {
                    sqlStatement.bindNull(1);
                    return;
                } else {
                    sqlStatement.bindString(1, newColleague.id);
                    return;
                }
            default:
                // i holds the 1/0 form of userHasSeen: it stays 1 unless the flag is false.
                int i = 1;
                if (newColleague.id == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, newColleague.id);
                }
                // joinedTs is a primitive long and is always bound; the string columns that follow
                // become NULL when null.
                sqlStatement.bindLong(2, newColleague.joinedTs);
                if (newColleague.firstName == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, newColleague.firstName);
                }
                if (newColleague.lastName == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, newColleague.lastName);
                }
                if (newColleague.email == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, newColleague.email);
                }
                if (newColleague.color == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, newColleague.color);
                }
                if (newColleague.avatar == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, newColleague.avatar);
                }
                if (newColleague.displayName == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, newColleague.displayName);
                }
                if (newColleague.displayNameInitials == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, newColleague.displayNameInitials);
                }
                if (!newColleague.userHasSeen) {
                    i = 0;
                }
                sqlStatement.bindLong(10, (long) i);
                // Placeholder 11 is the WHERE id and is bound from the same field as placeholder
                // 1. The update therefore targets the row with the entity's own id, and the id
                // column keeps its value.
                if (newColleague.id == null) {
                    sqlStatement.bindNull(11);
                    return;
                } else {
                    sqlStatement.bindString(11, newColleague.id);
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Either kind casts the object to NewColleague, so any other type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                this.bindEntity(sqlStatement, (NewColleague) obj);
                return;
            default:
                this.bindEntity(sqlStatement, (NewColleague) obj);
                return;
        }
    }
}
