package support;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.content.AttachmentFileUpload;
import app.content.AttachmentUpload;
import app.content.FileUpload;
import app.db.migration.MessengerJsonCodec;
import app.persistence.dao.CommentDao2;

/**
 * Reads the pending uploads query (attachment_upload joined with file_upload, in that column
 * order) into AttachmentFileUpload rows; the query stays with its owner, which releases it.
 */
public final class UploadQueryCallable implements Callable<List<AttachmentFileUpload>> {
    public final int kind;
    public final CommentDao2 dao;
    public final RoomSQLiteQuery query;

    public UploadQueryCallable(int kind, CommentDao2 dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<AttachmentFileUpload> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            List<AttachmentFileUpload> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AttachmentUpload upload = new AttachmentUpload(cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getString(2));
                FileUpload file = new FileUpload(cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.getString(5),
                        cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7),
                        cursor.isNull(8) ? null : cursor.getLong(8), cursor.getLong(9), cursor.isNull(10) ? null : cursor.getLong(10),
                        MessengerJsonCodec.parseUploadState(cursor.isNull(11) ? null : cursor.getString(11)), cursor.getInt(12) != 0);
                result.add(new AttachmentFileUpload(upload, file));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
