/*
 * Runs an already bound Room query for FileDetailsDao and maps its result, with the constructor's
 * kind choosing the mapping. Kinds 0 and 1 read the first row into a FileDetails, decoding JSON
 * columns through the owner's codec, and return null when the cursor has no row. Any other kind
 * reads column 0 of the first row and parses it as a like count. Kind 1 returns its query to
 * Room's pool right after reading, while kinds 0 and 2 return it in finalize. Either way, the
 * query belongs to this callable once it is passed in.
 */
package app.persistence.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.quaranix.messenger.android.io.model.receive.ImageMetaDataResponse;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.persistence.data.FileDetails;

import java.util.concurrent.Callable;

import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class QueryCallable implements Callable {
    /**
     * 0 and 1 map a FileDetails row, and other values map a single like-count column. The kind
     * also decides when the query is released.
     */
    public final int kind;
    /**
     * Supplies the database and the JSON codec for every kind.
     */
    public final FileDetailsDao owner;
    /**
     * Arrives already bound. It is released back to Room's pool either after reading or in
     * finalize, depending on kind.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(FileDetailsDao owner, RoomSQLiteQuery query, int n) {
        this.kind = n;
        this.owner = owner;
        this.query = query;
    }

    public final FileDetails loadFileDetails() throws java.io.IOException {
        int kind = this.kind;
        // Never assigned, so a NULL sender column reaches parseSenderItem as null.
        String senderFallback = null;
        FileDetails details = null;
        RoomSQLiteQuery query = this.query;
        FileDetailsDao owner = this.owner;
        switch (kind) {
            case 0:
                {
                    RoomDatabase database = owner.getDatabase();
                    MessengerJsonCodec converters = owner.getConverter();
                    // false means the cursor is used as returned rather than copied into memory,
                    // and null means no cancellation signal.
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        // Columns are looked up by name, so their order in the SELECT does not
                        // matter. getColumnIndexOrThrow throws IllegalArgumentException if the
                        // query lacks any of these 21 columns.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                        int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                        int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                        int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                        int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                        int folderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        int appRootIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appRoot");
                        int subscriptionTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionToken");
                        int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCountResponse");
                        int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                        int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                        int imageMetaDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageMetaData");
                        int subscribedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribedForNotifications");
                        int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                        int senderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                        // Only the first row is mapped. With no row, details stays null and null
                        // is returned.
                        if (cursor.moveToFirst()) {
                            // Nullable text columns are checked with isNull first, so SQL NULL
                            // becomes Java null rather than being read as a value.
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String senderId = cursor.isNull(senderIdIndex) ? null : cursor.getString(senderIdIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                            // created and modified are read as plain longs without the null check
                            // the nullable columns get.
                            long created = cursor.getLong(createdIndex);
                            long modified = cursor.getLong(modifiedIndex);
                            String typeName = cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex);
                            String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            // length stays a boxed Long, so a NULL column is kept as null rather
                            // than turned into 0.
                            Long length = cursor.isNull(lengthIndex) ? null : Long.valueOf(cursor.getLong(lengthIndex));
                            Integer folderValue;
                            if (cursor.isNull(folderIndex)) {
                                folderValue = null;
                            } else {
                                folderValue = cursor.getInt(folderIndex);
                            }
                            // folder and appRoot are three-state. NULL stays null, 0 gives false,
                            // and any other integer gives true; for example, both 1 and 2 give
                            // true.
                            Boolean folder = folderValue == null ? null : Boolean.valueOf(folderValue.intValue() != 0);
                            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                            Integer appRootValue;
                            if (cursor.isNull(appRootIndex)) {
                                appRootValue = null;
                            } else {
                                appRootValue = cursor.getInt(appRootIndex);
                            }
                            Boolean appRoot = appRootValue == null ? null : Boolean.valueOf(appRootValue.intValue() != 0);
                            String subscriptionToken;
                            if (cursor.isNull(subscriptionTokenIndex)) {
                                subscriptionToken = null;
                            } else {
                                subscriptionToken = cursor.getString(subscriptionTokenIndex);
                            }
                            // likeCount and permissions are stored as JSON text and decoded by the
                            // codec, which receives null for a NULL column.
                            LikeCountResponse likeCount = converters.parseLikeCountResponse(
                                    cursor.isNull(likeCountIndex) ? null : cursor.getString(likeCountIndex));
                            Integer commentCount;
                            if (cursor.isNull(commentCountIndex)) {
                                commentCount = null;
                            } else {
                                commentCount = cursor.getInt(commentCountIndex);
                            }
                            PermissionsResponse permissions = converters.parsePermissionsResponse(
                                    cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex));
                            String imageMetaDataJson;
                            if (cursor.isNull(imageMetaDataIndex)) {
                                imageMetaDataJson = null;
                            } else {
                                imageMetaDataJson = cursor.getString(imageMetaDataIndex);
                            }
                            ImageMetaDataResponse imageMetaData;
                            // Image metadata is decoded only when the column holds text. Any
                            // exception from that decoding propagates after the finally block
                            // closes the cursor.
                            if (imageMetaDataJson != null) {
                                imageMetaData = converters.getImageMetaDataResponseAdapter().fromJson(imageMetaDataJson);
                            } else {
                                imageMetaData = null;
                            }
                            boolean subscribed;
                            // subscribedForNotifications is read as a plain flag with no null
                            // case: nonzero gives true and 0 gives false.
                            if (cursor.getInt(subscribedIndex) != 0) {
                                subscribed = true;
                            } else {
                                subscribed = false;
                            }
                            String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                            // The sender JSON is decoded through the codec. A NULL column passes
                            // senderFallback, which is null.
                            SenderItemResponse sender = converters.parseSenderItem(
                                    !cursor.isNull(senderIndex) ? cursor.getString(senderIndex) : senderFallback);
                            // Arguments are passed in the order the columns were read, which has
                            // to follow the FileDetails constructor's parameter order.
                            details = new FileDetails(id, senderId, name, displayName, created, modified, typeName,
                                    contentType, description, length, folder, parentId, appRoot, subscriptionToken,
                                    likeCount, commentCount, permissions, imageMetaData, subscribed, authorName, sender);
                        }
                    } finally {
                        // The cursor is closed even when mapping throws. In this kind the query
                        // itself stays held until finalize.
                        cursor.close();
                    }
                    return details;
                }
            // Reached for any kind other than 0; call only sends kind 1 here. The mapping is
            // identical to kind 0, so a change to one branch has to be made in the other as well.
            default:
                {
                    RoomDatabase database = owner.getDatabase();
                    MessengerJsonCodec converters = owner.getConverter();
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        // Same 21 name lookups as in kind 0, which fail the same way on a missing
                        // column.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                        int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                        int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                        int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                        int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                        int folderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        int appRootIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appRoot");
                        int subscriptionTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionToken");
                        int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCountResponse");
                        int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                        int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                        int imageMetaDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageMetaData");
                        int subscribedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribedForNotifications");
                        int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                        int senderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                        // As in kind 0, a cursor with no row leaves details null.
                        if (cursor.moveToFirst()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String senderId = cursor.isNull(senderIdIndex) ? null : cursor.getString(senderIdIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                            long created = cursor.getLong(createdIndex);
                            long modified = cursor.getLong(modifiedIndex);
                            String typeName = cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex);
                            String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            Long length = cursor.isNull(lengthIndex) ? null : Long.valueOf(cursor.getLong(lengthIndex));
                            Integer folderValue;
                            if (cursor.isNull(folderIndex)) {
                                folderValue = null;
                            } else {
                                folderValue = cursor.getInt(folderIndex);
                            }
                            // Uses the same three-state conversion as kind 0: NULL to null, 0 to
                            // false, anything else to true.
                            Boolean folder = folderValue == null ? null : Boolean.valueOf(folderValue.intValue() != 0);
                            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                            Integer appRootValue;
                            if (cursor.isNull(appRootIndex)) {
                                appRootValue = null;
                            } else {
                                appRootValue = cursor.getInt(appRootIndex);
                            }
                            Boolean appRoot = appRootValue == null ? null : Boolean.valueOf(appRootValue.intValue() != 0);
                            String subscriptionToken;
                            if (cursor.isNull(subscriptionTokenIndex)) {
                                subscriptionToken = null;
                            } else {
                                subscriptionToken = cursor.getString(subscriptionTokenIndex);
                            }
                            // JSON decoding goes through the same codec calls as kind 0.
                            LikeCountResponse likeCount = converters.parseLikeCountResponse(
                                    cursor.isNull(likeCountIndex) ? null : cursor.getString(likeCountIndex));
                            Integer commentCount;
                            if (cursor.isNull(commentCountIndex)) {
                                commentCount = null;
                            } else {
                                commentCount = cursor.getInt(commentCountIndex);
                            }
                            PermissionsResponse permissions = converters.parsePermissionsResponse(
                                    cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex));
                            String imageMetaDataJson;
                            if (cursor.isNull(imageMetaDataIndex)) {
                                imageMetaDataJson = null;
                            } else {
                                imageMetaDataJson = cursor.getString(imageMetaDataIndex);
                            }
                            ImageMetaDataResponse imageMetaData;
                            if (imageMetaDataJson != null) {
                                imageMetaData = converters.getImageMetaDataResponseAdapter().fromJson(imageMetaDataJson);
                            } else {
                                imageMetaData = null;
                            }
                            boolean subscribed;
                            if (cursor.getInt(subscribedIndex) != 0) {
                                subscribed = true;
                            } else {
                                subscribed = false;
                            }
                            String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                            SenderItemResponse sender = converters.parseSenderItem(
                                    !cursor.isNull(senderIndex) ? cursor.getString(senderIndex) : senderFallback);
                            // Uses the same constructor call and argument order as kind 0.
                            details = new FileDetails(id, senderId, name, displayName, created, modified, typeName,
                                    contentType, description, length, folder, parentId, appRoot, subscriptionToken,
                                    likeCount, commentCount, permissions, imageMetaData, subscribed, authorName, sender);
                        }
                    } finally {
                        // The cursor is closed before the query is released.
                        cursor.close();
                        // this kind releases its query right after reading instead of on finalize
                        query.release();
                    }
                    return details;
                }
        }
    }

    @Override
    public final Object call() throws java.io.IOException {
        // Kinds 0 and 1 both go to loadFileDetails, which tells them apart itself.
        switch (kind) {
            case 0:
                return loadFileDetails();
            case 1:
                return loadFileDetails();
            default:
                {
                    FileDetailsDao owner = this.owner;
                    // Any other kind runs a single-column query and reads only column 0 of the
                    // first row.
                    Cursor cursor = DBUtil.query(owner.getDatabase(), query, false, null);
                    Object result;
                    try {
                        boolean hasRow = cursor.moveToFirst();
                        String value = null;
                        result = null;
                        // With no row, the result is null. With a row, the text in column 0, or
                        // null for SQL NULL, is passed to parseLikeCountResponse, and its output
                        // is what is returned.
                        if (hasRow) {
                            if (!cursor.isNull(0)) {
                                value = cursor.getString(0);
                                result = value;
                            }
                            result = owner.getConverter().parseLikeCountResponse(value);
                        }
                    } finally {
                        // The cursor is closed on every path; the query is released in finalize
                        // for kind 2.
                        cursor.close();
                    }
                    return result;
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Kinds 0 and 2 return the query to Room's pool only when the garbage collector finalizes
        // this object, so it stays out of the pool until then. Other kinds only run the superclass
        // finalizer.
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        switch (kind) {
            case 0:
                query.release();
                return;
            case 2:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
