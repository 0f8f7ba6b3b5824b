/*
 * Turns the rows of a bound Room query into a list of FileUpload objects when called, reading from
 * the database held by the given CommentDao. Every mode runs the same column-by-column mapping.
 * The modes differ only in when the query is released: mode 2 releases it at the end of the read,
 * and modes 0, 1 and 3 release it when the loader is finalized. The query must be fully bound
 * before call() runs.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaranix.messenger.android.io.model.UploadState;

import app.content.FileUpload;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UploadListLoader implements Callable {
    // Selects which query variant this loader runs.
    public final int mode;
    /**
     * Only its database field is used here, as the target of every query this loader runs.
     */
    public final CommentDao dao;
    /**
     * Held by this loader until it is released, either at the end of a mode 2 load or in finalize
     * for modes 0, 1 and 3.
     */
    public final RoomSQLiteQuery statement;

    public UploadListLoader(CommentDao commentDao, RoomSQLiteQuery roomSqlQuery, int mode) {
        this.mode = mode;
        this.dao = commentDao;
        this.statement = roomSqlQuery;
    }

    /**
     * Reads every row of the result into a new list in cursor order, so an empty result gives an
     * empty list and never null.
     */
    public final ArrayList loadUploads() {
        switch (this.mode) {
            case 0: {
                // Passing false and null runs the query directly, with no copy of the cursor and
                // no cancellation signal.
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException if any of these ten
                    // names is missing from the result, so the query must return all of them.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int serverUidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverUid");
                    int localUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    int filenameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
                    int contentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    int lengthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int uploadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    int uploadStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploadState");
                    int sendOriginalFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sendOriginalFile");
                    // getCount gives the row count up front, so the list is sized once and does
                    // not grow while rows are added.
                    ArrayList uploads = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each nullable column is checked with isNull first, so SQL NULL becomes
                        // Java null rather than an empty string or 0.
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String serverUid = cursor.isNull(serverUidColumn) ? null : cursor.getString(serverUidColumn);
                        String localUri = cursor.isNull(localUriColumn) ? null : cursor.getString(localUriColumn);
                        String filename = cursor.isNull(filenameColumn) ? null : cursor.getString(filenameColumn);
                        String contentType = cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn);
                        Long length = cursor.isNull(lengthColumn) ? null : Long.valueOf(cursor.getLong(lengthColumn));
                        // created is read as a primitive with no null check, so the column is
                        // treated as always holding a number.
                        long created = cursor.getLong(createdColumn);
                        Long uploaded = cursor.isNull(uploadedColumn) ? null : Long.valueOf(cursor.getLong(uploadedColumn));
                        String uploadState = cursor.isNull(uploadStateColumn) ? null : cursor.getString(uploadStateColumn);
                        // The stored text, possibly null, is passed to the codec, which decides
                        // the UploadState, including for null or unknown values.
                        UploadState state = MessengerJsonCodec.parseUploadState(uploadState);
                        // sendOriginalFile is stored as an integer: 0 gives false, and any other
                        // value, such as 1, gives true.
                        FileUpload fileUpload = new FileUpload(id, serverUid, localUri, filename, contentType, length, created, uploaded, state, cursor.getInt(sendOriginalFileColumn) != 0);
                        uploads.add(fileUpload);
                    }
                    return uploads;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or the codec
                    // throws; in this mode the query itself stays held until finalize.
                    cursor.close();
                }
            }
            case 1: {
                // Mode 1 reads exactly as mode 0 does and likewise leaves the query for finalize
                // to release.
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int serverUidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverUid");
                    int localUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    int filenameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
                    int contentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    int lengthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int uploadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    int uploadStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploadState");
                    int sendOriginalFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sendOriginalFile");
                    ArrayList uploads = new ArrayList(cursor.getCount());
                    // Each moveToNext advances one row and returns false after the last, which
                    // ends the loop; a cursor with no rows skips the loop entirely.
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String serverUid = cursor.isNull(serverUidColumn) ? null : cursor.getString(serverUidColumn);
                        String localUri = cursor.isNull(localUriColumn) ? null : cursor.getString(localUriColumn);
                        String filename = cursor.isNull(filenameColumn) ? null : cursor.getString(filenameColumn);
                        String contentType = cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn);
                        Long length = cursor.isNull(lengthColumn) ? null : Long.valueOf(cursor.getLong(lengthColumn));
                        long created = cursor.getLong(createdColumn);
                        Long uploaded = cursor.isNull(uploadedColumn) ? null : Long.valueOf(cursor.getLong(uploadedColumn));
                        String uploadState = cursor.isNull(uploadStateColumn) ? null : cursor.getString(uploadStateColumn);
                        UploadState state = MessengerJsonCodec.parseUploadState(uploadState);
                        FileUpload fileUpload = new FileUpload(id, serverUid, localUri, filename, contentType, length, created, uploaded, state, cursor.getInt(sendOriginalFileColumn) != 0);
                        uploads.add(fileUpload);
                    }
                    // The list is returned before finally runs, but finally still closes the
                    // cursor before the caller receives it.
                    return uploads;
                } finally {
                    cursor.close();
                }
            }
            // Mode 2 differs from the others only in its finally block, which releases the query
            // as well as closing the cursor.
            case 2: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int serverUidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverUid");
                    int localUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    int filenameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
                    int contentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    int lengthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int uploadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    int uploadStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploadState");
                    int sendOriginalFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sendOriginalFile");
                    ArrayList uploads = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String serverUid = cursor.isNull(serverUidColumn) ? null : cursor.getString(serverUidColumn);
                        String localUri = cursor.isNull(localUriColumn) ? null : cursor.getString(localUriColumn);
                        String filename = cursor.isNull(filenameColumn) ? null : cursor.getString(filenameColumn);
                        String contentType = cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn);
                        Long length = cursor.isNull(lengthColumn) ? null : Long.valueOf(cursor.getLong(lengthColumn));
                        long created = cursor.getLong(createdColumn);
                        Long uploaded = cursor.isNull(uploadedColumn) ? null : Long.valueOf(cursor.getLong(uploadedColumn));
                        String uploadState = cursor.isNull(uploadStateColumn) ? null : cursor.getString(uploadStateColumn);
                        UploadState state = MessengerJsonCodec.parseUploadState(uploadState);
                        // Arguments go to the FileUpload constructor by position, so a change to
                        // its parameter order must be mirrored in all four branches.
                        FileUpload fileUpload = new FileUpload(id, serverUid, localUri, filename, contentType, length, created, uploaded, state, cursor.getInt(sendOriginalFileColumn) != 0);
                        uploads.add(fileUpload);
                    }
                    return uploads;
                } finally {
                    cursor.close();
                    // Release returns the query to Room for reuse, so a mode 2 loader should not
                    // be called again afterwards; finalize does not release it a second time in
                    // this mode.
                    this.statement.release();
                }
            }
            // Mode 3 and every other mode not listed above read through this branch, which closes
            // the cursor but leaves the query unreleased.
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int serverUidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverUid");
                    int localUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    int filenameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
                    int contentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    int lengthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int uploadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    int uploadStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploadState");
                    int sendOriginalFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sendOriginalFile");
                    ArrayList uploads = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String serverUid = cursor.isNull(serverUidColumn) ? null : cursor.getString(serverUidColumn);
                        String localUri = cursor.isNull(localUriColumn) ? null : cursor.getString(localUriColumn);
                        String filename = cursor.isNull(filenameColumn) ? null : cursor.getString(filenameColumn);
                        String contentType = cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn);
                        Long length = cursor.isNull(lengthColumn) ? null : Long.valueOf(cursor.getLong(lengthColumn));
                        long created = cursor.getLong(createdColumn);
                        Long uploaded = cursor.isNull(uploadedColumn) ? null : Long.valueOf(cursor.getLong(uploadedColumn));
                        String uploadState = cursor.isNull(uploadStateColumn) ? null : cursor.getString(uploadStateColumn);
                        // The same codec call as in the other branches, so any state name the
                        // codec cannot map is handled identically in every mode.
                        UploadState state = MessengerJsonCodec.parseUploadState(uploadState);
                        FileUpload fileUpload = new FileUpload(id, serverUid, localUri, filename, contentType, length, created, uploaded, state, cursor.getInt(sendOriginalFileColumn) != 0);
                        uploads.add(fileUpload);
                    }
                    return uploads;
                } finally {
                    // Only the cursor is closed here; for mode 3 the query is released later in
                    // finalize.
                    cursor.close();
                }
            }
        }
    }

    /**
     * Every mode ends in the same loadUploads call, so the mode matters only for release timing in
     * loadUploads and finalize. The ArrayList is returned as Object to fit the raw Callable
     * interface, and callers cast it back.
     */
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return loadUploads();
            case 1:
                return loadUploads();
            case 2:
                return loadUploads();
            default:
                return loadUploads();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Modes 0, 1 and 3 release the query here. Every other mode, including 2, whose query was
        // already released in loadUploads, falls through to the inherited finalize.
        switch (this.mode) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
