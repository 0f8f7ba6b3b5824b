/*
 * Builds the SQL and binds the parameters Room uses to delete or update one row of the event table
 * from an EventEntity, with mode choosing which of the two statements this instance serves. Room
 * takes the text from createQuery, then for each entity calls bind, which fills the placeholders
 * in the exact order the SQL lists them. Text columns get NULL when the field is null and booleans
 * become 1 or 0. Image URLs, participant limits, permissions and hosts are turned into strings
 * through the DAO's converters before binding.
 */
package app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.content.EventEntity;
import app.db.migration.MessengerJsonCodec;
import com.quaranix.messenger.android.io.model.EventStatus;
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

/**
 * mode is final and set only in the constructor, so createQuery and both bind methods always agree
 * on which statement and which placeholders apply.
 */
public final class EventDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes the row by id, any other value updates the whole row
    public final int mode;
    /**
     * The DAO is read only for its converters field, which turns image URLs, participant limits,
     * permissions and hosts into strings for binding.
     */
    public final EventDaoImpl dao;

    public EventDeletionOrUpdateAdapter(EventDaoImpl eventDao, CoyoMemoryDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = eventDao;
    }

    /**
     * The delete has one placeholder. The update has 29: 28 SET values followed by the id for the
     * WHERE clause. UPDATE OR ABORT makes SQLite stop the statement and undo its changes when a
     * constraint such as a unique key is violated.
     */
    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `event` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `event` SET `id` = ?,`slug` = ?,`typeName` = ?,`created` = ?,`modified` = ?,`displayNameInitials` = ?,`displayName` = ?,`color` = ?,`visibilityName` = ?,`imageUrls` = ?,`defaultLanguage` = ?,`usedLanguage` = ?,`deleted` = ?,`name` = ?,`place` = ?,`description` = ?,`startDate` = ?,`endDate` = ?,`timezone` = ?,`fullDay` = ?,`showParticipants` = ?,`requestDefiniteAnswer` = ?,`status` = ?,`attendingCount` = ?,`isPublic` = ?,`limitedParticipants` = ?,`participationPermission` = ?,`host` = ? WHERE `id` = ?";
        }
    }

    /**
     * Room's untyped entry point casts to EventEntity and hands off to the typed overload in both
     * modes, so passing any other type fails with ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (mode) {
            case 0:
                bind(statement, (EventEntity) obj);
                return;
            default:
                bind(statement, (EventEntity) obj);
                return;
        }
    }

    /**
     * Placeholder indexes are 1-based and must follow the column order in createQuery; moving a
     * column in the SQL without moving its bind here writes values into the wrong columns.
     */
    public final void bind(SupportSQLiteStatement statement, EventEntity eventEntity) {
        switch (mode) {
            case 0: {
                // With a null id the WHERE clause compares against NULL, which in SQL is never
                // true, so no row is deleted.
                String id = eventEntity.id0;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            default: {
                String id = eventEntity.id0;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String slug = eventEntity.slug0;
                if (slug == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, slug);
                }
                String typeName = eventEntity.typeName0;
                if (typeName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, typeName);
                }
                // created and modified are primitive longs, so they are always bound as numbers
                // and never as NULL.
                statement.bindLong(4, eventEntity.created);
                statement.bindLong(5, eventEntity.modified);
                String displayNameInitials = eventEntity.displayNameInitials;
                if (displayNameInitials == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, displayNameInitials);
                }
                String displayName = eventEntity.displayName;
                if (displayName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, displayName);
                }
                String color = eventEntity.color;
                if (color == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, color);
                }
                String visibilityName = eventEntity.visibilityName0;
                if (visibilityName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, visibilityName);
                }
                // The converter serializes the image URLs to JSON, and the result is bound as text
                // with no null branch.
                statement.bindString(10, this.dao.converters.imageUrlsToJson(eventEntity.imageUrls));
                String defaultLanguage = eventEntity.defaultLanguage;
                if (defaultLanguage == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, defaultLanguage);
                }
                String usedLanguage = eventEntity.usedLanguage0;
                if (usedLanguage == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, usedLanguage);
                }
                // Booleans are stored as integers: true binds 1 and false binds 0.
                statement.bindLong(13, eventEntity.deleted0 ? 1L : 0L);
                String eventName = eventEntity.name;
                if (eventName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, eventName);
                }
                String place = eventEntity.place0;
                if (place == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, place);
                }
                String description = eventEntity.description0;
                if (description == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, description);
                }
                String startDate = eventEntity.startDate0;
                if (startDate == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, startDate);
                }
                String endDate = eventEntity.endDate0;
                if (endDate == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, endDate);
                }
                String timezone = eventEntity.timezone0;
                if (timezone == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, timezone);
                }
                statement.bindLong(20, eventEntity.fullDay0 ? 1L : 0L);
                statement.bindLong(21, eventEntity.showParticipants0 ? 1L : 0L);
                statement.bindLong(22, eventEntity.requestDefiniteAnswer0 ? 1L : 0L);
                // Kept in a local because the participant limit, permission and host columns below
                // all go through it.
                MessengerJsonCodec converters = this.dao.converters;
                EventStatus eventStatus = eventEntity.status0;
                // The status is stored by its enum constant name, so reading it back means parsing
                // that same name; a null status binds NULL.
                String statusName = eventStatus != null ? eventStatus.name() : null;
                if (statusName == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, statusName);
                }
                statement.bindLong(24, eventEntity.attendingCount0);
                statement.bindLong(25, eventEntity.isPublic0 ? 1L : 0L);
                // The participant limit goes through the converter's adapter and is bound as text
                // with no null check, unlike the permission just after it.
                statement.bindString(26, converters.limitedParticipantsAdapter.e(eventEntity.limitedParticipants0));
                ParticipationPermission participationPermission = eventEntity.participationPermission0;
                // The adapter is called only for a non-null permission; a null permission skips it
                // and binds NULL.
                String permissionJson = participationPermission != null ? converters.participationPermissionAdapter.e(participationPermission) : null;
                if (permissionJson == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, permissionJson);
                }
                // The host's JSON can come back null, and in that case the column gets NULL.
                String hostJson = converters.eventHostToJson(eventEntity.host);
                if (hostJson == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, hostJson);
                }
                // The 29th placeholder is the WHERE id. It repeats the same entity id that is
                // written to SET id, so an update never changes a row's key, and a null id matches
                // no row.
                String whereId = eventEntity.id0;
                if (whereId == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, whereId);
                }
                return;
            }
        }
    }
}
