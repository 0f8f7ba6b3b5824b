/*
 * Loads at most one Page from the database by running a prepared Room query and mapping the first
 * result row, column by column, onto the Page constructor. call delegates to loadPage, and both
 * modes use the same cursor logic. mode changes only when the query object goes back to Room's
 * pool: after each read for a nonzero mode, or when the object is finalized for mode 0.
 * JSON-valued columns are parsed by the DAO's converters, nullable columns become null boxed
 * values, and a missing or unknown localType falls back to ALL. An empty result yields null.
 */
package app.persistence.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.db.migration.MessengerJsonCodec;
import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.persistence.data.Page;
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The query's arguments are not bound here, so the query must arrive with its arguments already in
 * place; this class only runs and releases it.
 */
public final class PageQueryCallable implements Callable {
    // 0 leaves releasing the query to finalize(), any other value releases it after reading
    public final int mode;
    /**
     * The DAO supplies both the database the query runs against and the converters that parse the
     * JSON columns.
     */
    public final PageDao dao;
    /**
     * A pooled Room query; once released it may be handed out again, so it must not be run after
     * release.
     */
    public final RoomSQLiteQuery query;

    public PageQueryCallable(PageDao dao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns the Page built from the first row, or null when the query yields no rows; any
     * further rows are ignored.
     */
    public final Page loadPage() {
        switch (mode) {
            case 0: {
                RoomDatabase database = dao.database;
                MessengerJsonCodec converters = dao.converters;
                // Runs the query against the DAO's database with no cancellation signal; false
                // tells Room not to copy the cursor into memory first.
                Cursor cursor = DBUtil.query(database, query, false, null);
                // Stays null unless a first row exists, and that null is what the caller gets for
                // an empty result.
                Page page = null;
                try {
                    // Every column index is resolved before the cursor moves, so a result set
                    // missing any named column throws here, before any row is read, and the
                    // finally block still closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                    int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int displayNameInitialsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayNameInitials");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int publishDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publishDate");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int usedLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usedLanguage");
                    int defaultLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLanguage");
                    int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int imageUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrls");
                    int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                    int autoSubscribeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribeType");
                    int userSubscriptionsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userSubscriptionsCount");
                    int pageIsPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageIsPublic");
                    int appNavigationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appNavigation");
                    int topAppsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topApps");
                    int subscribedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribed");
                    int autoSubscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribe");
                    int adminIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adminIds");
                    int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    int localTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localType");
                    // Only the first row is mapped; moveToFirst returns false for an empty cursor,
                    // which leaves page null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                        String typeName = cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex);
                        // Nullable numeric columns are checked with isNull first, because getLong
                        // alone does not report NULL; a NULL here stays a null Long rather than
                        // becoming 0.
                        Long created = cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex));
                        String displayNameInitials = cursor.isNull(displayNameInitialsIndex) ? null : cursor.getString(displayNameInitialsIndex);
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                        Long modified = cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex));
                        Long publishDate = cursor.isNull(publishDateIndex) ? null : Long.valueOf(cursor.getLong(publishDateIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String usedLanguage = cursor.isNull(usedLanguageIndex) ? null : cursor.getString(usedLanguageIndex);
                        String defaultLanguage = cursor.isNull(defaultLanguageIndex) ? null : cursor.getString(defaultLanguageIndex);
                        Integer publishedValue = cursor.isNull(publishedIndex) ? null : Integer.valueOf(cursor.getInt(publishedIndex));
                        // published has three states: NULL gives null, 0 gives false, and any
                        // other integer, such as 1 or 2, gives true.
                        Boolean published = publishedValue == null ? null : publishedValue.intValue() != 0;
                        // JSON columns are passed to the converters as raw text, or as null when
                        // the column is NULL.
                        ArrayList categories = converters.parseCategories(cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex));
                        ImageUrls imageUrls = converters.parseImageUrls(cursor.isNull(imageUrlsIndex) ? null : cursor.getString(imageUrlsIndex));
                        String visibility = cursor.isNull(visibilityIndex) ? null : cursor.getString(visibilityIndex);
                        String autoSubscribeType = cursor.isNull(autoSubscribeTypeIndex) ? null : cursor.getString(autoSubscribeTypeIndex);
                        Long userSubscriptionsCount = cursor.isNull(userSubscriptionsCountIndex) ? null : Long.valueOf(cursor.getLong(userSubscriptionsCountIndex));
                        // pageIsPublic, subscribed and autoSubscribe are read with getInt and no
                        // isNull check, so each becomes a plain boolean that is true for any
                        // nonzero value.
                        boolean pageIsPublic = cursor.getInt(pageIsPublicIndex) != 0;
                        ArrayList appNavigation = converters.parseAppNavigations(cursor.isNull(appNavigationIndex) ? null : cursor.getString(appNavigationIndex));
                        ArrayList topApps = converters.parseAppResponses(cursor.isNull(topAppsIndex) ? null : cursor.getString(topAppsIndex));
                        boolean subscribed = cursor.getInt(subscribedIndex) != 0;
                        boolean autoSubscribe = cursor.getInt(autoSubscribeIndex) != 0;
                        List adminIds = converters.parseStringList(cursor.isNull(adminIdsIndex) ? null : cursor.getString(adminIdsIndex));
                        PermissionsResponse permissions = converters.parsePermissionsResponse(cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex));
                        // localType is stored as an enum constant name and parsed back with
                        // valueOf.
                        String localTypeName = cursor.isNull(localTypeIndex) ? null : cursor.getString(localTypeIndex);
                        Page.Companion.PageLocalType localType;
                        if (localTypeName != null) {
                            try {
                                localType = PageLocalType.valueOf(localTypeName);
                            } catch (Exception ignored) {
                                // valueOf throws for a name that matches no constant, such as a
                                // stored "OLD_TYPE". That row is then given ALL instead of failing
                                // the whole read.
                                localType = PageLocalType.ALL;
                            }
                            if (localType == null) {
                                localType = PageLocalType.ALL;
                            }
                        } else {
                            // A NULL localType column also falls back to ALL, so every path hands
                            // the Page a non-null type.
                            localType = PageLocalType.ALL;
                        }
                        // Arguments are positional. Several neighbours share a type, such as the
                        // String run from displayNameInitials to color, so swapping two still
                        // compiles but stores values in the wrong fields.
                        page = new Page(id, slug, typeName, created, displayNameInitials, displayName, color, modified, publishDate, name, description, usedLanguage, defaultLanguage, published, categories, imageUrls, visibility,
                                autoSubscribeType, userSubscriptionsCount, pageIsPublic, appNavigation, topApps, subscribed, autoSubscribe, adminIds, permissions, localType);
                    }
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a
                    // converter throws.
                    cursor.close();
                }
                // In mode 0 the query is left unreleased, so it keeps its bound arguments and can
                // be run again on a later call.
                return page;
            }
            default: {
                // Same mapping as mode 0; the only difference is the release of the query in the
                // finally block below.
                RoomDatabase database = dao.database;
                MessengerJsonCodec converters = dao.converters;
                Cursor cursor = DBUtil.query(database, query, false, null);
                Page page = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                    int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int displayNameInitialsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayNameInitials");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int publishDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publishDate");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int usedLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usedLanguage");
                    int defaultLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLanguage");
                    int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int imageUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrls");
                    int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                    int autoSubscribeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribeType");
                    int userSubscriptionsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userSubscriptionsCount");
                    int pageIsPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageIsPublic");
                    int appNavigationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appNavigation");
                    int topAppsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topApps");
                    int subscribedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribed");
                    int autoSubscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribe");
                    int adminIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adminIds");
                    int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                    int localTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localType");
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                        String typeName = cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex);
                        Long created = cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex));
                        String displayNameInitials = cursor.isNull(displayNameInitialsIndex) ? null : cursor.getString(displayNameInitialsIndex);
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                        Long modified = cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex));
                        Long publishDate = cursor.isNull(publishDateIndex) ? null : Long.valueOf(cursor.getLong(publishDateIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String usedLanguage = cursor.isNull(usedLanguageIndex) ? null : cursor.getString(usedLanguageIndex);
                        String defaultLanguage = cursor.isNull(defaultLanguageIndex) ? null : cursor.getString(defaultLanguageIndex);
                        Integer publishedValue = cursor.isNull(publishedIndex) ? null : Integer.valueOf(cursor.getInt(publishedIndex));
                        Boolean published = publishedValue == null ? null : publishedValue.intValue() != 0;
                        ArrayList categories = converters.parseCategories(cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex));
                        ImageUrls imageUrls = converters.parseImageUrls(cursor.isNull(imageUrlsIndex) ? null : cursor.getString(imageUrlsIndex));
                        String visibility = cursor.isNull(visibilityIndex) ? null : cursor.getString(visibilityIndex);
                        String autoSubscribeType = cursor.isNull(autoSubscribeTypeIndex) ? null : cursor.getString(autoSubscribeTypeIndex);
                        Long userSubscriptionsCount = cursor.isNull(userSubscriptionsCountIndex) ? null : Long.valueOf(cursor.getLong(userSubscriptionsCountIndex));
                        boolean pageIsPublic = cursor.getInt(pageIsPublicIndex) != 0;
                        ArrayList appNavigation = converters.parseAppNavigations(cursor.isNull(appNavigationIndex) ? null : cursor.getString(appNavigationIndex));
                        ArrayList topApps = converters.parseAppResponses(cursor.isNull(topAppsIndex) ? null : cursor.getString(topAppsIndex));
                        boolean subscribed = cursor.getInt(subscribedIndex) != 0;
                        boolean autoSubscribe = cursor.getInt(autoSubscribeIndex) != 0;
                        List adminIds = converters.parseStringList(cursor.isNull(adminIdsIndex) ? null : cursor.getString(adminIdsIndex));
                        PermissionsResponse permissions = converters.parsePermissionsResponse(cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex));
                        String localTypeName = cursor.isNull(localTypeIndex) ? null : cursor.getString(localTypeIndex);
                        Page.Companion.PageLocalType localType;
                        if (localTypeName != null) {
                            try {
                                localType = PageLocalType.valueOf(localTypeName);
                            } catch (Exception ignored) {
                                localType = PageLocalType.ALL;
                            }
                            if (localType == null) {
                                localType = PageLocalType.ALL;
                            }
                        } else {
                            localType = PageLocalType.ALL;
                        }
                        page = new Page(id, slug, typeName, created, displayNameInitials, displayName, color, modified, publishDate, name, description, usedLanguage, defaultLanguage, published, categories, imageUrls, visibility,
                                autoSubscribeType, userSubscriptionsCount, pageIsPublic, appNavigation, topApps, subscribed, autoSubscribe, adminIds, permissions, localType);
                    }
                } finally {
                    // The cursor is closed before the query is released, and both steps run even
                    // when reading fails.
                    cursor.close();
                    // Releasing here hands the query back to Room's pool, so in this mode the
                    // callable is good for a single call; a second call would run a query object
                    // that may already be reused elsewhere.
                    query.release();
                }
                return page;
            }
        }
    }

    /**
     * Callable entry point; both modes return the result of loadPage, which is a Page or null.
     */
    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return loadPage();
            default:
                return loadPage();
        }
    }

    /**
     * Runs when the garbage collector finalizes this object; in mode 0 this is the only place in
     * the class where the query is released.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (mode) {
            case 0:
                query.release();
                return;
            default:
                // Nonzero modes already released the query in loadPage, so nothing is released
                // here.
                super.finalize();
                return;
        }
    }
}
