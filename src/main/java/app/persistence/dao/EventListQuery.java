/*
 * Turns each page of event rows read by Room's LimitOffsetDataSource into Event objects. The base
 * class runs the given query with LIMIT and OFFSET, passes the resulting cursor to convertRows,
 * and invalidates the source when any of the given tables changes. convertRows looks up every
 * column index once, then walks the cursor row by row. Text columns are read as nullable strings,
 * integers as numbers or booleans, status as an EventStatus constant, and four JSON columns
 * through the MessengerJsonCodec held by the EventDao. kind picks a branch, and both branches read
 * the same columns in the same order.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaranix.messenger.android.io.model.EventStatus;
import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit;
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;

import app.content.Event;
import app.db.migration.MessengerJsonCodec;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;

public final class EventListQuery extends LimitOffsetDataSource
{
    public EventListQuery(EventDao eventdao, RoomSQLiteQuery roomsqlquery, RoomDatabase appdatabase, String tables[], int i)
    {
        // false means the page queries are not wrapped in a transaction. tables lists the table
        // names whose invalidation makes the source stale.
        super(appdatabase, roomsqlquery, false, tables);
        kind = i;
        // The DAO is stored for its converters codec, which every row's JSON columns pass through.
        converters = eventdao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor)
    {
        // Read once per call, so each row in either branch reaches the codec through this local
        // reference.
        EventDao dao = converters;
        switch (kind)
        {
        case 0:
            {
                // getColumnIndexOrThrow raises IllegalArgumentException when a column is missing,
                // so a query whose result lacks any of these 28 columns fails the whole page
                // before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                int displayNameInitialsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayNameInitials");
                int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                int visibilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibilityName");
                int imageUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrls");
                int defaultLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLanguage");
                int usedLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usedLanguage");
                int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                int fullDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullDay");
                int showParticipantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showParticipants");
                int requestDefiniteAnswerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestDefiniteAnswer");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int attendingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attendingCount");
                int isPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
                int limitedParticipantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limitedParticipants");
                int participationPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participationPermission");
                int hostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "host");
                // The capacity is set from this page's row count, so the list does not need to
                // grow while it is filled.
                ArrayList list = new ArrayList(cursor.getCount());
                // The cursor starts before the first row, so an empty page skips the loop and
                // returns an empty list. The cursor is not closed in this method.
                while (cursor.moveToNext())
                {
                    // Text columns are checked with isNull first, so SQL NULL becomes a Java null.
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                    String typeName = cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex);
                    // created and modified are read with getLong and no null check; on Android's
                    // SQLite cursor a NULL reads as 0.
                    long created = cursor.getLong(createdIndex);
                    long modified = cursor.getLong(modifiedIndex);
                    String displayNameInitials = cursor.isNull(displayNameInitialsIndex) ? null : cursor.getString(displayNameInitialsIndex);
                    String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                    String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                    String visibilityName = cursor.isNull(visibilityNameIndex) ? null : cursor.getString(visibilityNameIndex);
                    String imageUrlsJson = cursor.isNull(imageUrlsIndex) ? null : cursor.getString(imageUrlsIndex);
                    // imageUrls holds JSON text, and the string, which may be null, is handed to
                    // the codec's parseImageUrls.
                    ImageUrls urls = dao.converters.parseImageUrls(imageUrlsJson);
                    String defaultLanguage = cursor.isNull(defaultLanguageIndex) ? null : cursor.getString(defaultLanguageIndex);
                    String usedLanguage = cursor.isNull(usedLanguageIndex) ? null : cursor.getString(usedLanguageIndex);
                    // Booleans are stored as integers, and any non-zero value counts as true: 1 or
                    // 2 gives true, while 0 or NULL gives false.
                    boolean deleted = cursor.getInt(deletedIndex) != 0;
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String place = cursor.isNull(placeIndex) ? null : cursor.getString(placeIndex);
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    String startDate = cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex);
                    String endDate = cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex);
                    String timezone = cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex);
                    boolean fullDay = cursor.getInt(fullDayIndex) != 0;
                    boolean showParticipants = cursor.getInt(showParticipantsIndex) != 0;
                    boolean requestDefiniteAnswer = cursor.getInt(requestDefiniteAnswerIndex) != 0;
                    String statusName = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    MessengerJsonCodec codec = dao.converters;
                    // The stored text must be the exact name of an EventStatus constant, because
                    // valueOf throws IllegalArgumentException for any other string, such as a name
                    // in different case. NULL maps to a null status.
                    EventStatus status = statusName != null ? EventStatus.valueOf(statusName) : null;
                    // Read with getInt and no null check, so a NULL attendingCount becomes 0.
                    int attendingCount = cursor.getInt(attendingCountIndex);
                    boolean isPublic = cursor.getInt(isPublicIndex) != 0;
                    String limitJson = cursor.isNull(limitedParticipantsIndex) ? null : cursor.getString(limitedParticipantsIndex);
                    // limitedParticipants, participationPermission and host are JSON columns, all
                    // parsed by the codec taken from dao just above.
                    ParticipantsLimit limit = codec.parseParticipantsLimit(limitJson);
                    String permissionJson = cursor.isNull(participationPermissionIndex) ? null : cursor.getString(participationPermissionIndex);
                    ParticipationPermission permission = codec.parseParticipationPermission(permissionJson);
                    String hostJson = cursor.isNull(hostIndex) ? null : cursor.getString(hostIndex);
                    SenderItemResponse host = codec.parseSenderItem(hostJson);
                    // The arguments follow Event's constructor order. Adding or moving a column
                    // means changing this call and the index lookups, in both branches.
                    list.add(new Event(id, slug, typeName, created, modified, displayNameInitials, displayName, color,
                            visibilityName, urls, defaultLanguage, usedLanguage, deleted, name, place, description,
                            startDate, endDate, timezone, fullDay, showParticipants, requestDefiniteAnswer, status,
                            attendingCount, isPublic, limit, permission, host));
                }
                // The page is returned in the order the cursor delivered its rows.
                return list;
            }

        // Any kind other than 0 takes this branch, which reads the same 28 columns with the same
        // conversions as case 0.
        default:
            {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                int displayNameInitialsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayNameInitials");
                int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                int visibilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibilityName");
                int imageUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrls");
                int defaultLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultLanguage");
                int usedLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usedLanguage");
                int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                int fullDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullDay");
                int showParticipantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showParticipants");
                int requestDefiniteAnswerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestDefiniteAnswer");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int attendingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attendingCount");
                int isPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
                int limitedParticipantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limitedParticipants");
                int participationPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participationPermission");
                int hostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "host");
                ArrayList list = new ArrayList(cursor.getCount());
                // Each pass reads one row, and the loop ends when moveToNext returns false after
                // the page's last row.
                while (cursor.moveToNext())
                {
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                    String typeName = cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex);
                    long created = cursor.getLong(createdIndex);
                    long modified = cursor.getLong(modifiedIndex);
                    String displayNameInitials = cursor.isNull(displayNameInitialsIndex) ? null : cursor.getString(displayNameInitialsIndex);
                    String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                    String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                    String visibilityName = cursor.isNull(visibilityNameIndex) ? null : cursor.getString(visibilityNameIndex);
                    String imageUrlsJson = cursor.isNull(imageUrlsIndex) ? null : cursor.getString(imageUrlsIndex);
                    ImageUrls urls = dao.converters.parseImageUrls(imageUrlsJson);
                    String defaultLanguage = cursor.isNull(defaultLanguageIndex) ? null : cursor.getString(defaultLanguageIndex);
                    String usedLanguage = cursor.isNull(usedLanguageIndex) ? null : cursor.getString(usedLanguageIndex);
                    // Rows are added whatever deleted holds, so the page contains exactly the rows
                    // the query returned.
                    boolean deleted = cursor.getInt(deletedIndex) != 0;
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String place = cursor.isNull(placeIndex) ? null : cursor.getString(placeIndex);
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    String startDate = cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex);
                    String endDate = cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex);
                    String timezone = cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex);
                    boolean fullDay = cursor.getInt(fullDayIndex) != 0;
                    boolean showParticipants = cursor.getInt(showParticipantsIndex) != 0;
                    boolean requestDefiniteAnswer = cursor.getInt(requestDefiniteAnswerIndex) != 0;
                    String statusName = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    // The codec is read from the dao's converters field again on each row.
                    MessengerJsonCodec codec = dao.converters;
                    EventStatus status = statusName != null ? EventStatus.valueOf(statusName) : null;
                    int attendingCount = cursor.getInt(attendingCountIndex);
                    boolean isPublic = cursor.getInt(isPublicIndex) != 0;
                    String limitJson = cursor.isNull(limitedParticipantsIndex) ? null : cursor.getString(limitedParticipantsIndex);
                    ParticipantsLimit limit = codec.parseParticipantsLimit(limitJson);
                    String permissionJson = cursor.isNull(participationPermissionIndex) ? null : cursor.getString(participationPermissionIndex);
                    ParticipationPermission permission = codec.parseParticipationPermission(permissionJson);
                    String hostJson = cursor.isNull(hostIndex) ? null : cursor.getString(hostIndex);
                    SenderItemResponse host = codec.parseSenderItem(hostJson);
                    // Each row produces one new Event, so the list size equals the number of rows
                    // on this page.
                    list.add(new Event(id, slug, typeName, created, modified, displayNameInitials, displayName, color,
                            visibilityName, urls, defaultLanguage, usedLanguage, deleted, name, place, description,
                            startDate, endDate, timezone, fullDay, showParticipants, requestDefiniteAnswer, status,
                            attendingCount, isPublic, limit, permission, host));
                }
                return list;
            }
        }
    }

    /**
     * Set at construction and read on every convertRows call to pick the branch.
     */
    public final int kind;
    /**
     * Holds the EventDao itself; only its converters field is used here.
     */
    public final EventDao converters;
}
