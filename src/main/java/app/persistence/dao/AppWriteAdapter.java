/*
 * Binds AppResponse values into Room statements for the page_apps table, with the constructor's
 * int choosing between two statements. Kind 0 deletes a row by id and binds only that id. Every
 * other kind rewrites all fifteen columns and binds the id a second time as the WHERE key. The
 * permissions and settings objects are stored as JSON text produced by the owning PageAppDao's
 * codec. Room compiles the SQL from createQuery and then calls bind for each entity, so the
 * placeholder order in the query must match the bind indices below.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse;
import com.quaranix.messenger.android.io.model.receive.AppResponse;
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import app.db.migration.MessengerJsonCodec;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppWriteAdapter
extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects the statement: 0 means delete by id, and any other value means full-row update.
     */
    public final int kind;
    /**
     * Supplies the JSON codec used for the permissions and settings columns in the update case.
     */
    public final PageAppDao owner;

    public AppWriteAdapter(PageAppDao pageAppDao, CoyoMemoryDatabase coyoMemoryDatabase, int n) {
        super(coyoMemoryDatabase);
        this.kind = n;
        this.owner = pageAppDao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `page_apps` WHERE `id` = ?";
            default:
                // Sixteen placeholders: fifteen SET columns in entity order, then the id again for
                // WHERE. UPDATE OR ABORT makes a constraint clash abort this one statement.
                return "UPDATE OR ABORT `page_apps` SET `id` = ?,`key` = ?,`displayName` = ?,`slug` = ?,`typeName` = ?,`active` = ?,`senderId` = ?,`senderSlug` = ?,`senderType` = ?,`senderName` = ?,`rootFolderId` = ?,`_permissions` = ?,`group` = ?,`settings` = ?,`defaultLanguage` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // Both branches cast the same way, because the kind only matters inside bindValues. A
        // value that is not an AppResponse fails here with ClassCastException.
        switch (this.kind) {
            case 0:
                this.bindValues(statement, (AppResponse)object);
                return;
            default:
                this.bindValues(statement, (AppResponse)object);
                return;
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, AppResponse response) {
        switch (this.kind) {
            case 0:
                // The delete query has only placeholder 1, so only the id is bound. A null id
                // binds NULL, and `id` = NULL matches no row.
                if (response.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, response.getId());
                }
                return;
            default: {
                if (response.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, response.getId());
                }
                if (response.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, response.getKey());
                }
                if (response.getDisplayName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, response.getDisplayName());
                }
                if (response.getSlug() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, response.getSlug());
                }
                if (response.getTypeName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, response.getTypeName());
                }
                // active is stored as an integer, so true binds 1 and false binds 0.
                statement.bindLong(6, (long) (response.getActive() ? 1 : 0));
                if (response.getSenderId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, response.getSenderId());
                }
                if (response.getSenderSlug() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, response.getSenderSlug());
                }
                if (response.getSenderType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, response.getSenderType());
                }
                if (response.getSenderName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, response.getSenderName());
                }
                if (response.getRootFolderId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, response.getRootFolderId());
                }
                // Both JSON columns go through the owner's codec. A null permissions object skips
                // the adapter entirely and leaves column 12 NULL.
                PageAppDao pageAppDao = this.owner;
                MessengerJsonCodec converters = pageAppDao.getConverter();
                AppPermissionResponse permissions = response.get_permissions();
                String settingsJson = null;
                String permissionsJson;
                if (permissions != null) {
                    permissionsJson = converters.getAppPermissionResponseAdapter().toJson(permissions);
                } else {
                    // The call only checks that the codec is non-null; its result is discarded.
                    converters.getClass();
                    permissionsJson = null;
                }
                if (permissionsJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, permissionsJson);
                }
                if (response.getGroup() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, response.getGroup());
                }
                // settingsJson starts as null, so when settings is null it stays null and column
                // 14 gets NULL.
                AppSettingsResponse settings = response.getSettings();
                MessengerJsonCodec settingsConverters = pageAppDao.getConverter();
                if (settings != null) {
                    settingsJson = settingsConverters.getAppSettingsResponseAdapter().toJson(settings);
                } else {
                    settingsConverters.getClass();
                }
                if (settingsJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, settingsJson);
                }
                if (response.getDefaultLanguage() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, response.getDefaultLanguage());
                }
                // Placeholder 16 is the WHERE key. It binds the same id as column 1, so the id
                // column is set to its own value and an update cannot move a row to another id.
                if (response.getId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, response.getId());
                }
                return;
            }
        }
    }
}
