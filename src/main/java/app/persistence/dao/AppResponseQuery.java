/*
 * Reads rows from a Room query into AppResponse objects, turning fifteen named columns into
 * constructor arguments. The _permissions and settings JSON columns are decoded through the
 * converter obtained from the owning PageAppDao. The caller builds the RoomSQLiteQuery and passes
 * it with a variant number, and call dispatches on that number, sending every variant except 1
 * through queryList. Its two branches read identically and differ only in whether the query is
 * released in finally or left for finalize.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse;
import com.quaranix.messenger.android.io.model.receive.AppResponse;
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse;

import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomSQLiteQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/*
 * Variant 1 reads only the first row; the other variants read all rows.
 * The default variant releases the query right after use, variants 0 and 1 when finalized.
 */
public final class AppResponseQuery implements Callable {
    /**
     * Chooses the reading path in call and queryList and the release point in finalize; only 0 and
     * 1 are matched, and every other value takes the default branches.
     */
    public final int variant;
    /**
     * Supplies both the database the query runs on and the JSON codec for the two encoded columns.
     */
    public final PageAppDao dao;
    /**
     * This instance releases it, either at the end of a default-variant read or when a variant 0
     * or 1 instance is finalized.
     */
    public final RoomSQLiteQuery query;

    public AppResponseQuery(PageAppDao dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Runs the query and returns every row as an AppResponse in cursor order, or an empty list
     * when no row matches. IOException comes from the JSON adapters when a stored _permissions or
     * settings value cannot be decoded, and the cursor is still closed by finally.
     */
    public final ArrayList queryList() throws IOException {
        switch (this.variant) {
            case 0: {
                // Variant 0 leaves the query unreleased, so later calls can run the same bound
                // query again until finalize releases it.
                Cursor cursor = DBUtil.query(this.dao.getDatabase(), this.query, false, null);
                try {
                    // Indices are resolved by column name before the loop. If the result lacks any
                    // of the fifteen columns, CursorUtil throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                    int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int senderSlugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderSlug");
                    int senderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderType");
                    int senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int rootFolderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootFolderId");
                    int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_permissions");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int settingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
                    int defaultLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLanguage");
                    // Sized to the row count so the list does not grow while filling.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each text column maps SQL NULL to a Java null rather than passing it to
                        // getString.
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                        String typeName = cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex);
                        // active is stored as an integer: 0 gives false and any other value, such
                        // as 1 or 2, gives true.
                        boolean active = cursor.getInt(activeIndex) != 0;
                        String senderId = cursor.isNull(senderIdIndex) ? null : cursor.getString(senderIdIndex);
                        String senderSlug = cursor.isNull(senderSlugIndex) ? null : cursor.getString(senderSlugIndex);
                        String senderType = cursor.isNull(senderTypeIndex) ? null : cursor.getString(senderTypeIndex);
                        String senderName = cursor.isNull(senderNameIndex) ? null : cursor.getString(senderNameIndex);
                        String rootFolderId = cursor.isNull(rootFolderIdIndex) ? null : cursor.getString(rootFolderIdIndex);
                        String permissionsJson = cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex);
                        // The codec is fetched from the DAO for every row, and both JSON decodes
                        // of that row use this one instance.
                        MessengerJsonCodec messengerJsonCodec = this.dao.getConverter();
                        // A NULL _permissions column skips decoding and yields null. A malformed
                        // non-null string throws IOException out of the loop, discarding rows
                        // already read.
                        AppPermissionResponse permissions = permissionsJson != null ? messengerJsonCodec.getAppPermissionResponseAdapter().fromJson(permissionsJson) : null;
                        String group = cursor.isNull(groupIndex) ? null : cursor.getString(groupIndex);
                        String settingsJson = cursor.isNull(settingsIndex) ? null : cursor.getString(settingsIndex);
                        // Arguments are positional and follow the AppResponse constructor order;
                        // settings is decoded inline the same way as permissions, and
                        // defaultLanguage comes last.
                        list.add(new AppResponse(id, key, displayName, slug, typeName, active, senderId, senderSlug, senderType, senderName, rootFolderId, permissions, group, settingsJson != null ? messengerJsonCodec.getAppSettingsResponseAdapter().fromJson(settingsJson) : null, cursor.isNull(defaultLanguageIndex) ? null : cursor.getString(defaultLanguageIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            // Reads exactly as variant 0 does; the only difference is the release in finally.
            default: {
                Cursor cursor = DBUtil.query(this.dao.getDatabase(), this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                    int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int senderSlugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderSlug");
                    int senderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderType");
                    int senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int rootFolderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootFolderId");
                    int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_permissions");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int settingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
                    int defaultLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLanguage");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                        String typeName = cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex);
                        boolean active = cursor.getInt(activeIndex) != 0;
                        String senderId = cursor.isNull(senderIdIndex) ? null : cursor.getString(senderIdIndex);
                        String senderSlug = cursor.isNull(senderSlugIndex) ? null : cursor.getString(senderSlugIndex);
                        String senderType = cursor.isNull(senderTypeIndex) ? null : cursor.getString(senderTypeIndex);
                        String senderName = cursor.isNull(senderNameIndex) ? null : cursor.getString(senderNameIndex);
                        String rootFolderId = cursor.isNull(rootFolderIdIndex) ? null : cursor.getString(rootFolderIdIndex);
                        String permissionsJson = cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex);
                        MessengerJsonCodec messengerJsonCodec = this.dao.getConverter();
                        AppPermissionResponse permissions = permissionsJson != null ? messengerJsonCodec.getAppPermissionResponseAdapter().fromJson(permissionsJson) : null;
                        String group = cursor.isNull(groupIndex) ? null : cursor.getString(groupIndex);
                        String settingsJson = cursor.isNull(settingsIndex) ? null : cursor.getString(settingsIndex);
                        list.add(new AppResponse(id, key, displayName, slug, typeName, active, senderId, senderSlug, senderType, senderName, rootFolderId, permissions, group, settingsJson != null ? messengerJsonCodec.getAppSettingsResponseAdapter().fromJson(settingsJson) : null, cursor.isNull(defaultLanguageIndex) ? null : cursor.getString(defaultLanguageIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    // Runs after close even when a column lookup or JSON decode throws, so the
                    // pooled query is handed back to Room on every exit from this branch.
                    this.query.release();
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.variant) {
            case 0:
                return queryList();

            case 1: {
                // Like variant 0, this read leaves the query open and relies on finalize to
                // release it.
                Cursor cursor = DBUtil.query(this.dao.getDatabase(), this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                    int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int senderSlugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderSlug");
                    int senderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderType");
                    int senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int rootFolderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootFolderId");
                    int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_permissions");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int settingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
                    int defaultLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLanguage");
                    // moveToFirst returns false on an empty result, giving null; with several rows
                    // only the first is converted and the rest are ignored. Unlike queryList, the
                    // JSON columns are tested with isNull on the cursor, and the converter is
                    // fetched separately for each decode.
                    return cursor.moveToFirst() ? new AppResponse(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex), cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex), cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex), cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex), cursor.getInt(activeIndex) != 0, cursor.isNull(senderIdIndex) ? null : cursor.getString(senderIdIndex), cursor.isNull(senderSlugIndex) ? null : cursor.getString(senderSlugIndex), cursor.isNull(senderTypeIndex) ? null : cursor.getString(senderTypeIndex), cursor.isNull(senderNameIndex) ? null : cursor.getString(senderNameIndex), cursor.isNull(rootFolderIdIndex) ? null : cursor.getString(rootFolderIdIndex), cursor.isNull(permissionsIndex) ? null : this.dao.getConverter().getAppPermissionResponseAdapter().fromJson(cursor.getString(permissionsIndex)), cursor.isNull(groupIndex) ? null : cursor.getString(groupIndex), cursor.isNull(settingsIndex) ? null : this.dao.getConverter().getAppSettingsResponseAdapter().fromJson(cursor.getString(settingsIndex)), cursor.isNull(defaultLanguageIndex) ? null : cursor.getString(defaultLanguageIndex)) : null;
                } finally {
                    cursor.close();
                }
            }

            default:
                // Every variant other than 0 and 1 lands here and uses queryList's default branch,
                // which releases the query after reading.
                return queryList();
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Variants 0 and 1 release the query here because their reads leave it open. The default
        // variant already released it after reading and only defers to Object's finalize, which
        // does nothing.
        switch (this.variant) {
            case 0:
                this.query.release();
                break;
            case 1:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
