package app.persistence.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.quaranix.messenger.android.io.persistence.data.Community;
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType;
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.data.DatabaseSession;
import app.db.migration.MessengerJsonCodec;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO of the memory database's communities table (key id + localType: one row per list a community is
 * in). Rows are written INSERT OR IGNORE; upsert updates what is stored. Reads go through CommunityLoader
 * (one row) and ChannelCursorReader kinds 6/7 (paged lists).
 */
public final class CommunityDao extends BaseDao<Community> {
    public final RoomDatabase database;
    public final MessengerJsonCodec converters = new MessengerJsonCodec();
    public final EntityInsertionAdapter<Community> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Community> updateAdapter;
    /** Kinds 0-4 of CommunityStatement: delete by localType, subscribed + memberCount, membershipStatus, delete by id and localType, delete by id. */
    public final CommunityStatement deleteByLocalTypeStatement;
    public final CommunityStatement updateFlagsStatement;
    public final CommunityStatement updateMembershipStatusStatement;
    public final CommunityStatement deleteByIdStatement;

    private static final String COLUMNS = "`id`,`slug`,`typeName`,`created`,`displayNameInitials`,`displayName`,`color`,`modified`,`publishDate`,`name`,`description`,`usedLanguage`,`defaultLanguage`,`published`,`categories`,`imageUrls`,`visibility`,`membershipStatus`,`communityIsPublic`,`appNavigation`,`topApps`,`subscribed`,`memberCount`,`permissions`,`localType`";

    public CommunityDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Community>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `communities` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Community entity) {
                bindCommunity(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Community>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `communities` SET `id` = ?,`slug` = ?,`typeName` = ?,`created` = ?,`displayNameInitials` = ?,`displayName` = ?,`color` = ?,`modified` = ?,`publishDate` = ?,`name` = ?,`description` = ?,`usedLanguage` = ?,`defaultLanguage` = ?,`published` = ?,`categories` = ?,`imageUrls` = ?,`visibility` = ?,`membershipStatus` = ?,`communityIsPublic` = ?,`appNavigation` = ?,`topApps` = ?,`subscribed` = ?,`memberCount` = ?,`permissions` = ?,`localType` = ? WHERE `id` = ? AND `localType` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Community entity) {
                bindCommunity(statement, entity);
                statement.bindString(26, entity.getId());
                statement.bindString(27, entity.getLocalType().name());
            }
        };
        CoyoMemoryDatabase memoryDatabase = (CoyoMemoryDatabase) database;
        this.deleteByLocalTypeStatement = new CommunityStatement(memoryDatabase, 0);
        this.updateFlagsStatement = new CommunityStatement(memoryDatabase, 1);
        this.updateMembershipStatusStatement = new CommunityStatement(memoryDatabase, 2);
        this.deleteByIdStatement = new CommunityStatement(memoryDatabase, 4);
    }

    private void bindCommunity(SupportSQLiteStatement statement, Community entity) {
        statement.bindString(1, entity.getId());
        text(statement, 2, entity.getSlug());
        statement.bindString(3, entity.getTypeName());
        number(statement, 4, entity.getCreated());
        statement.bindString(5, entity.getDisplayNameInitials());
        statement.bindString(6, entity.getDisplayName());
        statement.bindString(7, entity.getColor());
        number(statement, 8, entity.getModified());
        number(statement, 9, entity.getPublishDate());
        statement.bindString(10, entity.getName());
        text(statement, 11, entity.getDescription());
        text(statement, 12, entity.getUsedLanguage());
        text(statement, 13, entity.getDefaultLanguage());
        number(statement, 14, entity.getPublished() == null ? null : (entity.getPublished() ? 1L : 0L));
        text(statement, 15, converters.joinCategories(entity.getCategories()));
        text(statement, 16, entity.getImageUrls() == null ? null : converters.imageUrlsToJson(entity.getImageUrls()));
        statement.bindString(17, entity.getVisibility());
        statement.bindString(18, entity.getMembershipStatus().name());
        statement.bindLong(19, entity.getCommunityIsPublic() ? 1 : 0);
        text(statement, 20, converters.joinAppNavigations(entity.getAppNavigation()));
        text(statement, 21, converters.joinAppResponses(entity.getTopApps()));
        statement.bindLong(22, entity.getSubscribed() ? 1 : 0);
        statement.bindLong(23, entity.getMemberCount());
        text(statement, 24, converters.permissionsToJson(entity.getPermissions()));
        statement.bindString(25, entity.getLocalType().name());
    }

    private static void text(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void number(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public long insert(Community item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Long> insert(List<Community> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> ids = insertionAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(Community item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(ArrayList<Community> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Makes the stored lists match what the server sent: the rows of each local type the items carry are
     * dropped (statement kind 0), then the items are stored, in one transaction.
     */
    public void removeMissingItems(List<Community> items) {
        database.beginTransaction();
        try {
            Set<CommunityLocalType> types = new LinkedHashSet<>();
            for (Community item : items) {
                types.add(item.getLocalType());
            }
            for (CommunityLocalType type : types) {
                run(deleteByLocalTypeStatement, type.name());
            }
            upsert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteById(String id) {
        run(deleteByIdStatement, id);
    }

    /** Statement kind 0: every stored community of one local type. */
    public void deleteByLocalType(CommunityLocalType localType) {
        run(deleteByLocalTypeStatement, localType.name());
    }

    public int countByLocalType(CommunityLocalType localType) {
        RoomSQLiteQuery query = query("SELECT COUNT(*) FROM communities WHERE localType = ?", localType.name());
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Statement kind 1: subscribed and memberCount of every row of the community. */
    public void updateFlags(long memberCount, String id, boolean subscribed) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateFlagsStatement.acquire();
        statement.bindLong(1, subscribed ? 1 : 0);
        statement.bindLong(2, memberCount);
        statement.bindString(3, id);
        execute(updateFlagsStatement, statement);
    }

    public void updateMembershipStatus(String id, MembershipStatus status) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateMembershipStatusStatement.acquire();
        statement.bindString(1, status.name());
        statement.bindString(2, id);
        execute(updateMembershipStatusStatement, statement);
    }

    private void run(SharedSQLiteStatement shared, String value) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindString(1, value);
        execute(shared, statement);
    }

    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    private static RoomSQLiteQuery query(String sql, String... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindString(i + 1, args[i]);
        }
        return query;
    }

    public Community findById(String id) {
        return new CommunityLoader(this, query("SELECT * FROM communities WHERE id = ? LIMIT 1", id), 2).load();
    }

    public Community findByIdAndType(String id, CommunityLocalType localType) {
        return new CommunityLoader(this, query("SELECT * FROM communities WHERE id = ? AND localType = ? LIMIT 1", id, localType.name()), 2).load();
    }

    public Community getCommunityBySlug(String slug) {
        return new CommunityLoader(this, query("SELECT * FROM communities WHERE slug = ? LIMIT 1", slug), 2).load();
    }

    /** The community (any of its rows), again on every change of the table. */
    public Flow<Community> observeCommunity(String id) {
        return CoroutinesRoom.createFlow(database, false, new String[]{"communities"},
                new CommunityLoader(this, query("SELECT * FROM communities WHERE id = ? LIMIT 1", id), 0));
    }

    public LiveData<Community> observeCommunityByIdOrSlug(String idOrSlug) {
        return database.getInvalidationTracker().createLiveData(new String[]{"communities"}, false,
                new CommunityLoader(this, query("SELECT * FROM communities WHERE id = ? OR slug = ? LIMIT 1", idOrSlug, idOrSlug), 1));
    }

    /** The paged list of one local type (ChannelCursorReader kind 6). */
    public DatabaseSession queryByLocalType(CommunityLocalType localType) {
        return new DatabaseSession(this, query("SELECT * FROM communities WHERE localType = ?", localType.name()), 6,
                database, new String[]{"communities"});
    }

    /** The paged list of one local type with one membership status (ChannelCursorReader kind 7). */
    public DatabaseSession queryByLocalTypeAndStatus(CommunityLocalType localType, MembershipStatus status) {
        return new DatabaseSession(this, query("SELECT * FROM communities WHERE localType = ? AND membershipStatus = ?",
                localType.name(), status.name()), 7, database, new String[]{"communities"});
    }
}
