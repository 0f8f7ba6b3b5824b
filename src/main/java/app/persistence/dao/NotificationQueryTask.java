/*
 * A Callable that runs a RoomSQLiteQuery against the MessageDao's database and maps the result by
 * kind. Kind 1 gives a single String, 2 a single Long, and 3 and 4 a single Integer. Kind 0, 6 and
 * any unlisted value give a list of Long ids from column 0. Kind 5 gives a list of
 * MessageAttachmentUploadFileUpload rows, each joining a message with an optional attachment
 * upload and an optional file upload. Kind 3 throws EmptyResultSetException when there is no value
 * instead of returning null. Kinds 0 and 5 release the query at the end of the call, while kinds 1
 * to 4 and 6 keep it and release it in finalize.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EmptyResultSetException;

import com.quaranix.messenger.android.io.model.NotificationType;
import com.quaranix.messenger.android.io.model.NotificationTypeParser;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomSQLiteQuery;
import app.content.AttachmentUpload;
import app.content.FileUpload;
import app.content.Message;
import app.content.MessageAttachmentUploadFileUpload;
import app.content.SyncingState;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotificationQueryTask implements Callable {
    public final int kind;
    public final MessageDao owner;
    public final RoomSQLiteQuery statement;

    public NotificationQueryTask(MessageDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = dao;
        this.statement = query;
    }

    /**
     * Serves kinds 3 and 4. Both read column 0 of the first row as an Integer.
     */
    public final Integer getIntegerResult() {
        int i = this.kind;
        Integer num = null;
        RoomSQLiteQuery roomSqlQuery = this.statement;
        MessageDao owner = this.owner;
        switch (i) {
            case 3:
                Cursor cQueryWithMaxRetry = DBUtil.query(owner.database, roomSqlQuery, false, null);
                try {
                    // Kind 3 needs a value. With no row, or a NULL in column 0, num stays null and
                    // the exception below names the SQL.
                    if (cQueryWithMaxRetry.moveToFirst() && !cQueryWithMaxRetry.isNull(0)) {
                        num = Integer.valueOf(cQueryWithMaxRetry.getInt(0));
                    }
                    if (num == null) {
                        throw new EmptyResultSetException("Query returned empty result set: ".concat(roomSqlQuery.getSql()));
                    }
                    return num;
                } finally {
                    cQueryWithMaxRetry.close();
                }
            default:
                Cursor cQueryWithMaxRetry2 = DBUtil.query(owner.database, roomSqlQuery, false, null);
                try {
                    // Kind 4 returns null in those same cases instead of throwing.
                    return cQueryWithMaxRetry2.moveToFirst() && !cQueryWithMaxRetry2.isNull(0) ? Integer.valueOf(cQueryWithMaxRetry2.getInt(0)) : num;
                } finally {
                    cQueryWithMaxRetry2.close();
                }
        }
    }

    public final ArrayList getResultList() {
        int i = this.kind;

        RoomSQLiteQuery roomSqlQuery = this.statement;
        MessageDao owner = this.owner;

        switch (i) {
            case 0:
            case 5:
                // kind 0 reads a list of ids, kind 5 reads full message rows; both release the query
                Cursor cQueryWithMaxRetry = DBUtil.query(owner.database, roomSqlQuery, false, null);
                try {
                    // The row count presizes the list.
                    int count = cQueryWithMaxRetry.getCount();
                    ArrayList entityList = new ArrayList(count);
                    // Kind 0 reads only ids. Kind 5 builds full message rows from the same cursor.
                    if (i == 0) {
                        while (cQueryWithMaxRetry.moveToNext()) {
                            // A NULL id is kept as a null element, so the list holds one entry per
                            // row.
                            entityList.add(cQueryWithMaxRetry.isNull(0) ? null : Long.valueOf(cQueryWithMaxRetry.getLong(0)));
                        }
                    } else {
                        while (cQueryWithMaxRetry.moveToNext()) {
                            String str8;
                            String str9;
                            FileUpload fileUpload;
                            // Columns are read by position, 0 to 25, so the SELECT list must keep
                            // this order: 13 message columns, 3 attachment-upload columns, then 10
                            // file-upload columns.
                            String string = cQueryWithMaxRetry.isNull(0) ? null : cQueryWithMaxRetry.getString(0);
                            String string2 = cQueryWithMaxRetry.isNull(1) ? null : cQueryWithMaxRetry.getString(1);
                            String string3 = cQueryWithMaxRetry.isNull(2) ? null : cQueryWithMaxRetry.getString(2);
                            String string4 = cQueryWithMaxRetry.isNull(3) ? null : cQueryWithMaxRetry.getString(3);
                            String string5 = cQueryWithMaxRetry.isNull(4) ? null : cQueryWithMaxRetry.getString(4);
                            // A null type string skips the parser and leaves the type null.
                            NotificationType notificationType = string5 != null ? NotificationTypeParser.INSTANCE.parse(string5) : null;
                            String string6 = cQueryWithMaxRetry.isNull(5) ? null : cQueryWithMaxRetry.getString(5);
                            String string7 = cQueryWithMaxRetry.isNull(6) ? null : cQueryWithMaxRetry.getString(6);
                            long j = cQueryWithMaxRetry.getLong(7);
                            String string8 = cQueryWithMaxRetry.isNull(8) ? null : cQueryWithMaxRetry.getString(8);
                            long j2 = cQueryWithMaxRetry.getLong(9);
                            if (cQueryWithMaxRetry.isNull(10)) {
                                str8 = null;
                            } else {
                                str8 = cQueryWithMaxRetry.getString(10);
                            }
                            // SyncingState.valueOf throws IllegalArgumentException for a stored
                            // name that matches no constant.
                            SyncingState syncingStateValueOf = str8 != null ? SyncingState.valueOf(str8) : null;
                            Integer numValueOf = cQueryWithMaxRetry.isNull(11) ? null : Integer.valueOf(cQueryWithMaxRetry.getInt(11));
                            // Column 11 has three states: NULL gives a null Boolean, 0 gives
                            // false, and any other value gives true.
                            Boolean bValueOf = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
                            // Column 12 has no null check. 0 is false and any other value is true.
                            boolean z = cQueryWithMaxRetry.getInt(12) != 0;
                            
                            Message message2 = new Message(string, string2, string3, string4, notificationType, string6, string7, j, string8, j2, syncingStateValueOf, bValueOf, z);
                            
                            // When all three attachment columns are NULL, the upload is null
                            // rather than an object holding three nulls.
                            AttachmentUpload attachmentUpload = (cQueryWithMaxRetry.isNull(13) && cQueryWithMaxRetry.isNull(14) && cQueryWithMaxRetry.isNull(15)) ? null : new AttachmentUpload(
                                cQueryWithMaxRetry.isNull(13) ? null : cQueryWithMaxRetry.getString(13),
                                cQueryWithMaxRetry.isNull(14) ? null : cQueryWithMaxRetry.getString(14),
                                cQueryWithMaxRetry.isNull(15) ? null : cQueryWithMaxRetry.getString(15)
                            );

                            // The same rule applies to the ten file-upload columns: fileUpload is
                            // null only when every one of them is NULL.
                            if (cQueryWithMaxRetry.isNull(16) && cQueryWithMaxRetry.isNull(17) && cQueryWithMaxRetry.isNull(18) && cQueryWithMaxRetry.isNull(19) && cQueryWithMaxRetry.isNull(20) && cQueryWithMaxRetry.isNull(21) && cQueryWithMaxRetry.isNull(22) && cQueryWithMaxRetry.isNull(23) && cQueryWithMaxRetry.isNull(24) && cQueryWithMaxRetry.isNull(25)) {
                                fileUpload = null;
                            } else {
                                String str10 = cQueryWithMaxRetry.isNull(16) ? null : cQueryWithMaxRetry.getString(16);
                                String str11 = cQueryWithMaxRetry.isNull(17) ? null : cQueryWithMaxRetry.getString(17);
                                String str12 = cQueryWithMaxRetry.isNull(18) ? null : cQueryWithMaxRetry.getString(18);
                                String str13 = cQueryWithMaxRetry.isNull(19) ? null : cQueryWithMaxRetry.getString(19);
                                String str14 = cQueryWithMaxRetry.isNull(20) ? null : cQueryWithMaxRetry.getString(20);
                                Long lValueOf = cQueryWithMaxRetry.isNull(21) ? null : Long.valueOf(cQueryWithMaxRetry.getLong(21));
                                long j3 = cQueryWithMaxRetry.getLong(22);
                                Long lValueOf2 = cQueryWithMaxRetry.isNull(23) ? null : Long.valueOf(cQueryWithMaxRetry.getLong(23));
                                if (cQueryWithMaxRetry.isNull(24)) {
                                    str9 = null;
                                } else {
                                    str9 = cQueryWithMaxRetry.getString(24);
                                }
                                // The upload state string, which may be null, is parsed by the
                                // DAO's converters. Column 25 becomes a boolean by != 0.
                                fileUpload = new FileUpload(str10, str11, str12, str13, str14, lValueOf, j3, lValueOf2, owner.converters.parseUploadState(str9), cQueryWithMaxRetry.getInt(25) != 0);
                            }
                            entityList.add(new MessageAttachmentUploadFileUpload(message2, attachmentUpload, fileUpload));
                        }
                    }
                    return entityList;
                } finally {
                    cQueryWithMaxRetry.close();
                    // Releasing here returns the query to Room's pool, so a kind 0 or 5 instance
                    // runs once, and finalize leaves these kinds out.
                    roomSqlQuery.release();
                }
            default:
                // Same id-list reading as kind 0, but the query stays held here and kind 6
                // releases it in finalize.
                Cursor cQueryWithMaxRetry2 = DBUtil.query(owner.database, roomSqlQuery, false, null);
                try {
                    int count2 = cQueryWithMaxRetry2.getCount();
                    ArrayList entityList2 = new ArrayList(count2);
                    while (cQueryWithMaxRetry2.moveToNext()) {
                        entityList2.add(cQueryWithMaxRetry2.isNull(0) ? null : Long.valueOf(cQueryWithMaxRetry2.getLong(0)));
                    }
                    return entityList2;
                } finally {
                    cQueryWithMaxRetry2.close();
                }
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        RoomSQLiteQuery roomSqlQuery = this.statement;
        MessageDao owner = this.owner;

        switch (i) {
            case 1:
                Cursor cursor = DBUtil.query(owner.database, roomSqlQuery, false, null);
                try {
                    // Kind 1 returns column 0 of the first row as a String, or null when there is
                    // no row or the value is NULL.
                    String string = (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                    return string;
                } finally {
                    cursor.close();
                }
            case 2:
                Cursor cursor2 = DBUtil.query(owner.database, roomSqlQuery, false, null);
                try {
                    // Kind 2 applies the same rule, reading a Long.
                    Long lvalue = (cursor2.moveToFirst() && !cursor2.isNull(0)) ? Long.valueOf(cursor2.getLong(0)) : null;
                    return lvalue;
                } finally {
                    cursor2.close();
                }
            case 3:
                return getIntegerResult();
            case 4:
                return getIntegerResult();
            // Kind 0, kind 5 and unlisted kinds share getResultList, which branches on kind again.
            case 0:
                return getResultList();
            case 5:
                return getResultList();
            default:
                return getResultList();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Releases the query for the kinds whose call leaves it held. Kinds 0 and 5 already
        // released it in getResultList.
        switch (this.kind) {
            case 1:
                this.statement.release();
                break;
            case 2:
                this.statement.release();
                break;
            case 3:
                this.statement.release();
                break;
            case 4:
                this.statement.release();
                break;
            case 6:
                this.statement.release();
                break;
            default:
                // Other kinds release nothing here and defer to Object.finalize.
                super.finalize();
                break;
        }
    }
}
