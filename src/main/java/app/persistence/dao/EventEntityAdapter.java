/*
 * Room adapter that deletes or updates Event rows in the event table, chosen by kind. Kind 0 binds
 * only the id for a DELETE; any other kind binds every column for an UPDATE OR ABORT keyed by id.
 * bind forwards to bindEvent and createQuery supplies the matching SQL, so the two must agree on
 * placeholder count and order. Nullable strings are bound as SQL NULL and booleans as 1 or 0. The
 * status is stored by enum name, and the image URLs, participant limit, permission and host are
 * turned into strings by the owning EventDao's converters.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.model.EventStatus;
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.content.Event;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventEntityAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    /**
     * Source of the converters used by the update binding. Kind 0 never reads it.
     */
    public final EventDao owner;

    public EventEntityAdapter(EventDao eventRemoteKeysDao, RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
        this.owner = eventRemoteKeysDao;
    }

    @Override // database.EntityWriter
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            // Both cases make the same call. bindEvent switches on kind itself.
            case 0:
                bindEvent(sqlStatement, (Event) obj);
                break;
            default:
                bindEvent(sqlStatement, (Event) obj);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // One placeholder, filled with the event id by bindEvent kind 0.
                return "DELETE FROM `event` WHERE `id` = ?";
            default:
                // 29 placeholders: the 28 SET columns, then the id in WHERE, in the same order as
                // the indexes in bindEvent. OR ABORT makes a constraint violation undo this
                // statement's changes and fail the call.
                return "UPDATE OR ABORT `event` SET `id` = ?,`slug` = ?,`typeName` = ?,`created` = ?,`modified` = ?,`displayNameInitials` = ?,`displayName` = ?,`color` = ?,`visibilityName` = ?,`imageUrls` = ?,`defaultLanguage` = ?,`usedLanguage` = ?,`deleted` = ?,`name` = ?,`place` = ?,`description` = ?,`startDate` = ?,`endDate` = ?,`timezone` = ?,`fullDay` = ?,`showParticipants` = ?,`requestDefiniteAnswer` = ?,`status` = ?,`attendingCount` = ?,`isPublic` = ?,`limitedParticipants` = ?,`participationPermission` = ?,`host` = ? WHERE `id` = ?";
        }
    }

    public final void bindEvent(SupportSQLiteStatement sqlStatement, Event event) {
        switch (this.kind) {
            case 0:
                // A delete needs only the key.
                String str = event.id;
                if (str == null) {
                    sqlStatement.bindNull(1);
                    break;
                } else {
                    sqlStatement.bindString(1, str);
                    break;
                }
            default:
                // The id is bound twice from the same field, at 1 as the new value and at 29 in
                // WHERE, so this update never changes a row's key.
                String str2 = event.id;
                if (str2 == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, str2);
                }
                String str3 = event.slug;
                if (str3 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, str3);
                }
                String str4 = event.typeName;
                if (str4 == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, str4);
                }
                // created and modified are primitive longs, so they have no NULL path.
                sqlStatement.bindLong(4, event.created);
                sqlStatement.bindLong(5, event.modified);
                String str5 = event.displayNameInitials;
                if (str5 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, str5);
                }
                String str6 = event.displayName;
                if (str6 == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, str6);
                }
                String str7 = event.color;
                if (str7 == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, str7);
                }
                String str8 = event.visibilityName;
                if (str8 == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, str8);
                }
                // The image URL collection is stored as the JSON string the converter returns.
                sqlStatement.bindString(10, this.owner.converters.imageUrlsToJson(event.imageUrls));
                String str9 = event.defaultLanguage;
                if (str9 == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, str9);
                }
                String str10 = event.usedLanguage;
                if (str10 == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, str10);
                }
                // Booleans are stored as SQLite integers: 1 for true, 0 for false.
                sqlStatement.bindLong(13, event.deleted ? 1L : 0L);
                String str11 = event.name;
                if (str11 == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindString(14, str11);
                }
                String str12 = event.place;
                if (str12 == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindString(15, str12);
                }
                String str13 = event.description;
                if (str13 == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindString(16, str13);
                }
                String str14 = event.startDate;
                if (str14 == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindString(17, str14);
                }
                String str15 = event.endDate;
                if (str15 == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindString(18, str15);
                }
                String str16 = event.timezone;
                if (str16 == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, str16);
                }
                sqlStatement.bindLong(20, event.fullDay ? 1L : 0L);
                sqlStatement.bindLong(21, event.showParticipants ? 1L : 0L);
                sqlStatement.bindLong(22, event.requestDefiniteAnswer ? 1L : 0L);
                MessengerJsonCodec messengerJsonCodec = this.owner.converters;
                EventStatus eventStatus = event.status;
                // A null status skips name() and binds NULL.
                String strName = eventStatus != null ? eventStatus.name() : null;
                if (strName == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindString(23, strName);
                }
                sqlStatement.bindLong(24, event.attendingCount);
                sqlStatement.bindLong(25, event.isPublic ? 1L : 0L);
                // The participant limit is stored as its JSON string from the same converter
                // instance.
                sqlStatement.bindString(26, messengerJsonCodec.participantsLimitToJson(event.limitedParticipants));
                ParticipationPermission participationPermission = event.participationPermission;
                // The permission is serialized only when present. When it is absent, index 27
                // binds NULL.
                String strE = participationPermission != null ? messengerJsonCodec.participationPermissionAdapter.toJson(participationPermission) : null;
                if (strE == null) {
                    sqlStatement.bindNull(27);
                } else {
                    sqlStatement.bindString(27, strE);
                }
                String strN = messengerJsonCodec.senderItemToJson(event.host);
                // The host conversion may itself return null, which binds NULL.
                if (strN == null) {
                    sqlStatement.bindNull(28);
                } else {
                    sqlStatement.bindString(28, strN);
                }
                String str17 = event.id;
                // Index 29 is the key in WHERE id = ?.
                if (str17 == null) {
                    sqlStatement.bindNull(29);
                } else {
                    sqlStatement.bindString(29, str17);
                }
                break;
        }
    }
}
