/*
 * Callable that runs a prepared RoomSQLiteQuery against the owning CommunityDao's database and
 * maps the first result row, if any, to a Community, using the owner's MessengerJsonCodec for the
 * JSON and enum-like text columns. queryType decides who releases the query: for 0 and 1, load()
 * leaves it acquired and finalize() releases it when the loader is collected, while for any other
 * value load() releases it right after its single run. A loader of type 0 or 1 can therefore be
 * called repeatedly, but one of any other type must be called only once.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.persistence.data.Community;
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType;
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CommunityLoader implements Callable {
    /**
     * Only the values 0, 1 and everything else are told apart, and only in how the query is
     * released.
     */
    public final int queryType;
    /**
     * Supplies the database and the codec instance that load() uses.
     */
    public final CommunityDao owner;
    /**
     * The bound query this loader runs and, depending on queryType, later releases.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the arguments as given; the query must already have its parameters bound before
     * call() runs.
     */
    public CommunityLoader(CommunityDao owner, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.owner = owner;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every branch returns load(), so the result is a Community or null whatever the
        // queryType.
        int i = this.queryType;
        if (i == 0) {
            return load();
        }
        if (i == 1) {
            return load();
        }
        return load();
    }

    @Override
    public final void finalize() throws Throwable {
        int i = this.queryType;
        if (i == 0) {
            this.statement.release();
        } else if (i != 1) {
            super.finalize();
        } else {
            this.statement.release();
        }
    }

    /**
     * Reads only the first row via moveToFirst: zero rows give null and any further rows are
     * ignored.
     */
    public final Community load() {
        Boolean _tmpPublished;
        RoomDatabase appDatabase = this.owner.database;
        MessengerJsonCodec messengerJsonCodec = this.owner.converters;
        RoomSQLiteQuery roomSqlQuery = this.statement;
        // Runs outside a transaction and without a main-thread check; the cursor is used as
        // returned, not copied.
        Cursor _cursor = DBUtil.query(appDatabase, roomSqlQuery, false, null);
        try {
            // A missing column throws here, inside the try, so the cursor is still closed.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfDisplayNameInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameInitials");
            int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfUsedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "usedLanguage");
            int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanguage");
            int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrls");
            int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            int _cursorIndexOfMembershipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipStatus");
            int _cursorIndexOfCommunityIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "communityIsPublic");
            int _cursorIndexOfAppNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "appNavigation");
            int _cursorIndexOfTopApps = CursorUtil.getColumnIndexOrThrow(_cursor, "topApps");
            int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
            int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCount");
            int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
            int _cursorIndexOfLocalType = CursorUtil.getColumnIndexOrThrow(_cursor, "localType");
            Community _result = null;
            if (_cursor.moveToFirst()) {
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpSlug = _cursor.isNull(_cursorIndexOfSlug) ? null : _cursor.getString(_cursorIndexOfSlug);
                String _tmpTypeName = _cursor.isNull(_cursorIndexOfTypeName) ? null : _cursor.getString(_cursorIndexOfTypeName);
                Long _tmpCreated = _cursor.isNull(_cursorIndexOfCreated) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreated));
                String _tmpDisplayNameInitials = _cursor.isNull(_cursorIndexOfDisplayNameInitials) ? null : _cursor.getString(_cursorIndexOfDisplayNameInitials);
                String _tmpDisplayName = _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName);
                String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
                Long _tmpModified = _cursor.isNull(_cursorIndexOfModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfModified));
                Long _tmpPublishDate = _cursor.isNull(_cursorIndexOfPublishDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPublishDate));
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpUsedLanguage = _cursor.isNull(_cursorIndexOfUsedLanguage) ? null : _cursor.getString(_cursorIndexOfUsedLanguage);
                String _tmpDefaultLanguage = _cursor.isNull(_cursorIndexOfDefaultLanguage) ? null : _cursor.getString(_cursorIndexOfDefaultLanguage);
                // published is three-state: NULL gives null, 0 gives false and any other integer
                // gives true.
                Integer _tmp = _cursor.isNull(_cursorIndexOfPublished) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPublished));
                if (_tmp == null) {
                    _tmpPublished = null;
                } else {
                    _tmpPublished = Boolean.valueOf(_tmp.intValue() != 0);
                }
                // JSON text columns are passed to the codec as text, or null when the column is
                // NULL, and it builds the list or object.
                ArrayList _tmpCategories = messengerJsonCodec.parseCategories(_cursor.isNull(_cursorIndexOfCategories) ? null : _cursor.getString(_cursorIndexOfCategories));
                ImageUrls _tmpImageUrls = messengerJsonCodec.parseImageUrls(_cursor.isNull(_cursorIndexOfImageUrls) ? null : _cursor.getString(_cursorIndexOfImageUrls));
                String _tmpVisibility = _cursor.isNull(_cursorIndexOfVisibility) ? null : _cursor.getString(_cursorIndexOfVisibility);
                // parseMembershipStatus and parseCommunityLocalType are static codec methods,
                // called on the class rather than on the owner's instance.
                MembershipStatus _tmpMembershipStatus = MessengerJsonCodec.parseMembershipStatus(_cursor.isNull(_cursorIndexOfMembershipStatus) ? null : _cursor.getString(_cursorIndexOfMembershipStatus));
                // communityIsPublic, subscribed and memberCount are read as primitives with no
                // NULL check, unlike the nullable columns around them; any nonzero value gives
                // true for the two flags.
                boolean _tmpCommunityIsPublic = _cursor.getInt(_cursorIndexOfCommunityIsPublic) != 0;
                ArrayList _tmpAppNavigation = messengerJsonCodec.parseAppNavigations(_cursor.isNull(_cursorIndexOfAppNavigation) ? null : _cursor.getString(_cursorIndexOfAppNavigation));
                ArrayList _tmpTopApps = messengerJsonCodec.parseAppResponses(_cursor.isNull(_cursorIndexOfTopApps) ? null : _cursor.getString(_cursorIndexOfTopApps));
                boolean _tmpSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
                int _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                PermissionsResponse _tmpPermissions = messengerJsonCodec.parsePermissionsResponse(_cursor.isNull(_cursorIndexOfPermissions) ? null : _cursor.getString(_cursorIndexOfPermissions));
                CommunityLocalType _tmpLocalType = MessengerJsonCodec.parseCommunityLocalType(_cursor.isNull(_cursorIndexOfLocalType) ? null : _cursor.getString(_cursorIndexOfLocalType));
                // Arguments follow the Community constructor's order across all 25 columns looked
                // up above.
                Community community = new Community(_tmpId, _tmpSlug, _tmpTypeName, _tmpCreated, _tmpDisplayNameInitials, _tmpDisplayName, _tmpColor, _tmpModified, _tmpPublishDate, _tmpName, _tmpDescription, _tmpUsedLanguage, _tmpDefaultLanguage, _tmpPublished, _tmpCategories, _tmpImageUrls, _tmpVisibility, _tmpMembershipStatus, _tmpCommunityIsPublic, _tmpAppNavigation, _tmpTopApps, _tmpSubscribed, _tmpMemberCount, _tmpPermissions, _tmpLocalType);
                _result = community;
            }
            return _result;
        } finally {
            // The cursor is always closed here; whether the query is released depends on
            // queryType.
            _cursor.close();
            // query types 0 and 1 release the statement in finalize() instead
            if (this.queryType != 0 && this.queryType != 1) {
                roomSqlQuery.release();
            }
        }
    }
}
