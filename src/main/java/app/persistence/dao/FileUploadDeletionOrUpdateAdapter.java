/*
 * Binds FileUpload entities to one of two file_upload statements for Room's delete-or-update
 * adapter. Kind 0 deletes the row with the upload's id, and any other kind rewrites all ten
 * columns of that row. Room calls createQuery to prepare the statement, then calls bind once for
 * each entity it handles; bind casts the entity and fills every placeholder in order.
 */
package app.persistence.dao;

import app.content.FileUpload;
import com.quaranix.messenger.android.io.model.UploadState;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes file uploads by id. The binding order in bindEntity must match the placeholder order of
 * the SQL that createQuery returns for the same kind.
 */
public final class FileUploadDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes an upload by id; any other value updates the whole row
    public final int kind;
    /**
     * Used only to reach its codec when the upload state is written.
     */
    public final CommentDao dao;

    public FileUploadDeletionOrUpdateAdapter(CommentDao commentDao, RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
        this.dao = commentDao;
    }

    @Override
    public final String createQuery() {
        // The SQL chosen here fixes how many placeholders bindEntity must fill: one for kind 0 and
        // eleven otherwise.
        switch (kind) {
            case 0:
                return "DELETE FROM `file_upload` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `file_upload` SET `id` = ?,`serverUid` = ?,`localUri` = ?,`filename` = ?,`contentType` = ?,`length` = ?,`created` = ?,`uploaded` = ?,`uploadState` = ?,`sendOriginalFile` = ? WHERE `id` = ?";
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqlStatement, FileUpload fileUpload) {
        switch (kind) {
            case 0:
                // A null id is bound as NULL, and since NULL never equals anything in SQL, such a
                // delete removes no row.
                if (fileUpload.id == null) {
                    sqlStatement.bindNull(1);
                    return;
                } else {
                    sqlStatement.bindString(1, fileUpload.id);
                    return;
                }
            default:
                // i starts as 1 and drops to 0 only when sendOriginalFile is false, giving
                // SQLite's integer form of the boolean.
                int i = 1;
                if (fileUpload.id == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, fileUpload.id);
                }
                if (fileUpload.serverUid == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, fileUpload.serverUid);
                }
                if (fileUpload.localUri == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, fileUpload.localUri);
                }
                if (fileUpload.filename == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, fileUpload.filename);
                }
                if (fileUpload.contentType == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, fileUpload.contentType);
                }
                // Nullable numbers are written as NULL rather than 0, while created is a plain
                // long and is always bound.
                if (fileUpload.length == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindLong(6, fileUpload.length.longValue());
                }
                sqlStatement.bindLong(7, fileUpload.created);
                if (fileUpload.uploaded == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindLong(8, fileUpload.uploaded.longValue());
                }
                // Throws a NullPointerException if the DAO's codec is missing, even when
                // uploadState itself is null.
                this.dao.converters.getClass();
                UploadState uploadState = fileUpload.uploadState;
                // The state is stored by its enum constant name, and a null state becomes NULL.
                String name = uploadState != null ? uploadState.name() : null;
                if (name == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, name);
                }
                if (!fileUpload.sendOriginalFile) {
                    i = 0;
                }
                sqlStatement.bindLong(10, (long) i);
                // The id is bound a second time for the WHERE clause. The row updated is the one
                // whose id equals the entity's id, and placeholder 1 writes that same id back.
                if (fileUpload.id == null) {
                    sqlStatement.bindNull(11);
                    return;
                } else {
                    sqlStatement.bindString(11, fileUpload.id);
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Both branches cast to FileUpload, so passing any other type throws ClassCastException
        // whatever the kind.
        switch (kind) {
            case 0:
                this.bindEntity(sqlStatement, (FileUpload) obj);
                return;
            default:
                this.bindEntity(sqlStatement, (FileUpload) obj);
                return;
        }
    }
}
