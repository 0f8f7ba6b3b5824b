/*
 * Maps rows of a Room query over the attachment columns into Attachment objects. call() picks the
 * result shape from the variant. Variants 0 and 1 go through readAttachment, which returns the
 * first row or null, and any other value builds a list of every row. Each path runs the bound
 * statement on the dao's database and resolves the 19 column indexes by name. It then reads every
 * column as nullable and turns contentType and storage into types through the dao's converters. A
 * finally block closes the cursor and releases the statement.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaranix.messenger.android.io.model.AttachmentType;
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage;
import com.quaranix.messenger.android.io.persistence.data.Attachment;

import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A raw Callable, so call() returns Object: either a single Attachment, null, or an ArrayList of
 * Attachment, depending on the variant.
 */
public final class AttachmentQueryCallable implements Callable {
    // 0 and 1 read a single attachment, any other value reads a list
    public final int variant;
    /**
     * Supplies the RoomDatabase to query and the MessengerJsonCodec used to parse contentType and
     * storage; both are read at the start of each path, not copied here.
     */
    public final AttachmentDao2 dao;
    /**
     * Already bound by the caller; every path releases it in its finally block, so it is spent
     * after one call().
     */
    public final RoomSQLiteQuery statement;

    /**
     * The variant is stored as given with no range check, so any int is accepted, and every value
     * other than 0 and 1 selects the list path.
     */
    public AttachmentQueryCallable(AttachmentDao2 attachmentDao2, RoomSQLiteQuery roomSqlQuery, int i) {
        this.variant = i;
        this.dao = attachmentDao2;
        this.statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Cases 0 and 1 both land in readAttachment, which switches on the same variant again to
        // pick its own branch.
        switch (this.variant) {
            case 0:
                return readAttachment();
            case 1:
                return readAttachment();
            default:
                // List path: every variant other than 0 and 1.
                RoomDatabase appDatabase = this.dao.database;
                MessengerJsonCodec messengerJsonCodec = this.dao.converters;
                // Runs the query directly on the database with no cursor copy and no cancellation
                // signal.
                Cursor cursor = DBUtil.query(appDatabase, this.statement, false, null);
                try {
                    // Each lookup throws if the column is absent from the result; because this is
                    // inside the try, the cursor is still closed and the statement released on
                    // that failure.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int originalMimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalMimeType");
                    int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int localUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                    int storageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storage");
                    int storageAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storageAvailable");
                    int webViewLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webViewLink");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
                    // Sized to the row count; a query with no rows returns an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each column maps SQL NULL to Java null, so every field passed to
                        // Attachment may be null.
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
                        String channelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String originalMimeType = cursor.isNull(originalMimeTypeIndex) ? null : cursor.getString(originalMimeTypeIndex);
                        String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                        // The getClass() call throws NullPointerException here if the dao's codec
                        // is null, before any parsing is attempted.
                        messengerJsonCodec.getClass();
                        // The stored contentType text is turned into an AttachmentType by the
                        // dao's codec, and a null text is passed through to it as is.
                        AttachmentType attachmentType = messengerJsonCodec.parseAttachmentType(contentType);
                        Long length = cursor.isNull(lengthIndex) ? null : Long.valueOf(cursor.getLong(lengthIndex));
                        Long created = cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex));
                        Long modified = cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex));
                        String downloadUrl = cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex);
                        String localUri = cursor.isNull(localUriIndex) ? null : cursor.getString(localUriIndex);
                        String fileId = cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex);
                        String storageName = cursor.isNull(storageIndex) ? null : cursor.getString(storageIndex);
                        // The stored storage name is converted to AttachmentStorage the same way
                        // contentType was.
                        AttachmentStorage storage = messengerJsonCodec.parseAttachmentStorage(storageName);
                        // storageAvailable is kept as an integer column: SQL NULL stays null, 0
                        // becomes false, and any other value, for example 1 or 2, becomes true.
                        Integer storageAvailableValue = cursor.isNull(storageAvailableIndex) ? null : Integer.valueOf(cursor.getInt(storageAvailableIndex));
                        Boolean storageAvailable = storageAvailableValue == null ? null : Boolean.valueOf(storageAvailableValue.intValue() != 0);
                        String webViewLink = cursor.isNull(webViewLinkIndex) ? null : cursor.getString(webViewLinkIndex);
                        Integer width = cursor.isNull(widthIndex) ? null : Integer.valueOf(cursor.getInt(widthIndex));
                        Integer height = cursor.isNull(heightIndex) ? null : Integer.valueOf(cursor.getInt(heightIndex));
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        // The constructor arguments follow the 19 columns in order, with
                        // orientation read inline as the last one; reordering either side mixes up
                        // fields of the same type.
                        arrayList.add(new Attachment(id, serverId, channelId, name, originalMimeType, attachmentType, length, created, modified, downloadUrl, localUri, fileId, storage, storageAvailable, webViewLink, width, height, displayName, cursor.isNull(orientationIndex) ? null : Integer.valueOf(cursor.getInt(orientationIndex))));
                    }
                    // Rows appear in the cursor's order, so any ordering comes from the SQL in the
                    // statement.
                    return arrayList;
                } finally {
                    // Runs on success and on any exception after the query opened, so the cursor
                    // and pooled statement are not left held.
                    cursor.close();
                    this.statement.release();
                }
        }
    }

    /**
     * Returns the attachment built from the first result row, or null when the query yields no
     * rows; both branches map the columns the same way.
     */
    public final Attachment readAttachment() {
        switch (this.variant) {
            // Branch taken when the variant is 0.
            case 0: {
                RoomDatabase appDatabase = this.dao.database;
                MessengerJsonCodec messengerJsonCodec = this.dao.converters;
                Cursor cursor = DBUtil.query(appDatabase, this.statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int originalMimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalMimeType");
                    int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int localUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                    int storageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storage");
                    int storageAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storageAvailable");
                    int webViewLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webViewLink");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
                    // Stays null unless a first row exists.
                    Attachment attachment = null;
                    // Only the first row is mapped; any further rows the query returns are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
                        String channelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String originalMimeType = cursor.isNull(originalMimeTypeIndex) ? null : cursor.getString(originalMimeTypeIndex);
                        String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                        messengerJsonCodec.getClass();
                        AttachmentType attachmentType = messengerJsonCodec.parseAttachmentType(contentType);
                        Long length = cursor.isNull(lengthIndex) ? null : Long.valueOf(cursor.getLong(lengthIndex));
                        Long created = cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex));
                        Long modified = cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex));
                        String downloadUrl = cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex);
                        String localUri = cursor.isNull(localUriIndex) ? null : cursor.getString(localUriIndex);
                        String fileId = cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex);
                        String storageName = cursor.isNull(storageIndex) ? null : cursor.getString(storageIndex);
                        messengerJsonCodec.getClass();
                        AttachmentStorage storage = messengerJsonCodec.parseAttachmentStorage(storageName);
                        Integer storageAvailableValue = cursor.isNull(storageAvailableIndex) ? null : Integer.valueOf(cursor.getInt(storageAvailableIndex));
                        // Same conversion as the list path: NULL gives null, 0 gives false, any
                        // other integer gives true.
                        Boolean storageAvailable = storageAvailableValue == null ? null : Boolean.valueOf(storageAvailableValue.intValue() != 0);
                        String webViewLink = cursor.isNull(webViewLinkIndex) ? null : cursor.getString(webViewLinkIndex);
                        Integer width = cursor.isNull(widthIndex) ? null : Integer.valueOf(cursor.getInt(widthIndex));
                        Integer height = cursor.isNull(heightIndex) ? null : Integer.valueOf(cursor.getInt(heightIndex));
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        Integer orientation = cursor.isNull(orientationIndex) ? null : Integer.valueOf(cursor.getInt(orientationIndex));
                        // Argument order matches the list path's constructor call exactly.
                        attachment = new Attachment(id, serverId, channelId, name, originalMimeType, attachmentType, length, created, modified, downloadUrl, localUri, fileId, storage, storageAvailable, webViewLink, width, height, displayName, orientation);
                    }
                    return attachment;
                } finally {
                    // Releasing here means this instance cannot run its statement again.
                    cursor.close();
                    this.statement.release();
                }
            }
            // Reached from call() when the variant is 1, and for any other value if readAttachment
            // is called directly.
            default: {
                RoomDatabase appDatabase = this.dao.database;
                MessengerJsonCodec messengerJsonCodec = this.dao.converters;
                Cursor cursor = DBUtil.query(appDatabase, this.statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int originalMimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalMimeType");
                    int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                    int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int localUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
                    int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                    int storageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storage");
                    int storageAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storageAvailable");
                    int webViewLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webViewLink");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
                    Attachment attachment = null;
                    // Again only the first row counts; no rows leaves the result null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
                        String channelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String originalMimeType = cursor.isNull(originalMimeTypeIndex) ? null : cursor.getString(originalMimeTypeIndex);
                        String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                        messengerJsonCodec.getClass();
                        AttachmentType attachmentType = messengerJsonCodec.parseAttachmentType(contentType);
                        Long length = cursor.isNull(lengthIndex) ? null : Long.valueOf(cursor.getLong(lengthIndex));
                        Long created = cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex));
                        Long modified = cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex));
                        String downloadUrl = cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex);
                        String localUri = cursor.isNull(localUriIndex) ? null : cursor.getString(localUriIndex);
                        String fileId = cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex);
                        String storageName = cursor.isNull(storageIndex) ? null : cursor.getString(storageIndex);
                        messengerJsonCodec.getClass();
                        // storage text is parsed by the same codec instance used for contentType
                        // above.
                        AttachmentStorage storage = messengerJsonCodec.parseAttachmentStorage(storageName);
                        Integer storageAvailableValue = cursor.isNull(storageAvailableIndex) ? null : Integer.valueOf(cursor.getInt(storageAvailableIndex));
                        Boolean storageAvailable = storageAvailableValue == null ? null : Boolean.valueOf(storageAvailableValue.intValue() != 0);
                        String webViewLink = cursor.isNull(webViewLinkIndex) ? null : cursor.getString(webViewLinkIndex);
                        Integer width = cursor.isNull(widthIndex) ? null : Integer.valueOf(cursor.getInt(widthIndex));
                        Integer height = cursor.isNull(heightIndex) ? null : Integer.valueOf(cursor.getInt(heightIndex));
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        Integer orientation = cursor.isNull(orientationIndex) ? null : Integer.valueOf(cursor.getInt(orientationIndex));
                        attachment = new Attachment(id, serverId, channelId, name, originalMimeType, attachmentType, length, created, modified, downloadUrl, localUri, fileId, storage, storageAvailable, webViewLink, width, height, displayName, orientation);
                    }
                    // May be null; callers have to handle the no-row case.
                    return attachment;
                } finally {
                    cursor.close();
                    // Released even when mapping throws, as in the other two paths.
                    this.statement.release();
                }
            }
        }
    }
}
