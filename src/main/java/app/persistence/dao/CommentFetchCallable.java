/*
 * Runs one prepared Room query against the DAO's database and maps the first row of the result,
 * returning null when the query yields no rows. With kind 0 the row becomes a Comment: every
 * column is read by name, and stored enum names, JSON text and 0/1 integers are turned back into
 * typed values through the DAO's codec. Any other kind reads only the first column and parses it
 * as a like count. The cursor is closed in both branches. The like-count branch releases its
 * statement right after the read, and kind 0 releases it only in finalize.
 */
package app.persistence.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.db.migration.MessengerJsonCodec;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.io.persistence.data.Comment;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class CommentFetchCallable implements Callable {
    // 0 loads a full comment; any other value loads only its like count
    public final int kind;
    public final AttachmentDao database;
    public final RoomSQLiteQuery statement;

    public CommentFetchCallable(AttachmentDao attachmentDao, RoomSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.database = attachmentDao;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        RoomSQLiteQuery roomSqlQuery = this.statement;
        AttachmentDao attachmentDao = this.database;
        // Only 0 chooses the comment branch; any other kind, not just 1, reads a like count.
        switch (kind) {
            case 0: {
                RoomDatabase appDatabase = attachmentDao._db;
                MessengerJsonCodec converters = attachmentDao.converters;
                // The false argument tells DBUtil not to copy the cursor into memory, so rows are
                // read straight from the open cursor.
                Cursor cursor = DBUtil.query(appDatabase, roomSqlQuery, false, null);
                try {
                    // Columns are looked up by name before any row is read, so a result missing
                    // any of these nineteen columns throws even when it has no rows.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int targetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
                    int targetTypeNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "targetTypeName");
                    int senderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int editedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "edited");
                    int removedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
                    int isReportedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isReported");
                    int permissionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    int subCommentCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subCommentCount");
                    int likeCountResponseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "likeCountResponse");
                    int subscriptionTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionToken");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int subscribedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscribedForNotifications");
                    int translatedMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "translatedMessage");
                    int translationDisplayedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isTranslationDisplayed");
                    int translatableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isTranslatable");
                    Comment comment = null;
                    // Only the first row is mapped and extra rows are ignored; an empty result
                    // leaves comment null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String targetId = cursor.isNull(targetIdColumn) ? null : cursor.getString(targetIdColumn);
                        String targetTypeName = cursor.isNull(targetTypeNameColumn) ? null : cursor.getString(targetTypeNameColumn);
                        // Touching the codec here throws a NullPointerException if it is null,
                        // before the enum name is converted.
                        converters.getClass();
                        // The stored text must be the exact name of a TargetTypeEnum constant, or
                        // valueOf throws IllegalArgumentException; a NULL column gives a null
                        // target type.
                        TargetTypeEnum targetType = targetTypeName != null ? TargetTypeEnum.valueOf(targetTypeName) : null;
                        String senderId = cursor.isNull(senderIdColumn) ? null : cursor.getString(senderIdColumn);
                        long created = cursor.getLong(createdColumn);
                        long modified = cursor.getLong(modifiedColumn);
                        String message = cursor.isNull(messageColumn) ? null : cursor.getString(messageColumn);
                        // Nullable flags keep three states: NULL stays null, 0 becomes false, and
                        // any other integer, say 2, becomes true.
                        Integer editedValue = cursor.isNull(editedColumn) ? null : Integer.valueOf(cursor.getInt(editedColumn));
                        Boolean edited = editedValue == null ? null : Boolean.valueOf(editedValue.intValue() != 0);
                        // This flag and the three below are plain booleans: the stored integer is
                        // compared with 0 and no null check is made.
                        boolean removed = cursor.getInt(removedColumn) != 0;
                        Integer isReportedValue = cursor.isNull(isReportedColumn) ? null : Integer.valueOf(cursor.getInt(isReportedColumn));
                        Boolean isReported = isReportedValue == null ? null : Boolean.valueOf(isReportedValue.intValue() != 0);
                        // Permissions and, below, the like count are stored as text and parsed by
                        // the DAO's codec; a NULL column is handed to the parser as null.
                        PermissionsResponse permissions = converters.parsePermissionsResponse(cursor.isNull(permissionsColumn) ? null : cursor.getString(permissionsColumn));
                        Integer subCommentCount = cursor.isNull(subCommentCountColumn) ? null : Integer.valueOf(cursor.getInt(subCommentCountColumn));
                        LikeCountResponse likeCountResponse = converters.parseLikeCountResponse(cursor.isNull(likeCountResponseColumn) ? null : cursor.getString(likeCountResponseColumn));
                        String subscriptionToken = cursor.isNull(subscriptionTokenColumn) ? null : cursor.getString(subscriptionTokenColumn);
                        String parentId = cursor.isNull(parentIdColumn) ? null : cursor.getString(parentIdColumn);
                        boolean subscribedForNotifications = cursor.getInt(subscribedColumn) != 0;
                        String translatedMessage = cursor.isNull(translatedMessageColumn) ? null : cursor.getString(translatedMessageColumn);
                        boolean translationDisplayed = cursor.getInt(translationDisplayedColumn) != 0;
                        boolean translatable = cursor.getInt(translatableColumn) != 0;
                        comment = new Comment(id, targetId, targetType, senderId, created, modified, message, edited, removed, isReported, permissions, subCommentCount, likeCountResponse, subscriptionToken, parentId, subscribedForNotifications, translatedMessage, translationDisplayed, translatable);
                    }
                    return comment;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Reads only column 0 of the first row, so the query must put the like-count text
                // first; no rows gives null.
                Cursor cursor = DBUtil.query(attachmentDao._db, roomSqlQuery, false, null);
                try {
                    LikeCountResponse likeCountResponse;
                    if (cursor.moveToFirst()) {
                        likeCountResponse = attachmentDao.converters.parseLikeCountResponse(cursor.isNull(0) ? null : cursor.getString(0));
                    } else {
                        likeCountResponse = null;
                    }
                    return likeCountResponse;
                } finally {
                    cursor.close();
                    // Unlike kind 0, the statement goes back to Room's query pool as soon as this
                    // single read is done.
                    roomSqlQuery.release();
                }
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
