/*
 * Binds Notification2 entities to one of two statements on the notification table for Room's
 * delete-or-update adapter: kind 0 deletes by id, and any other kind rewrites all twelve columns
 * of the row with that id. The author, message arguments and target objects become JSON text
 * through adapters on the owning DAO's converters, and a missing object binds NULL. createQuery
 * and bind must list their parameters in the same order.
 */
package app.persistence.dao;

import app.content.Notification2;
import com.quaranix.messenger.android.io.model.receive.NotificationAuthorResponse;
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse;
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationDeleteUpdateStatement extends EntityDeletionOrUpdateAdapter {
    // 0 deletes the notification by id, any other value updates all of its columns
    public final int kind;
    /**
     * Owning DAO, whose converters supply the JSON adapters used during binding.
     */
    public final NotificationDao dao;

    public NotificationDeleteUpdateStatement(NotificationDao notificationDao, RoomDatabase coyoMemoryDatabase, int i) {
        super(coyoMemoryDatabase);
        this.kind = i;
        this.dao = notificationDao;
    }

    @Override // database.EntityWriter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Takes one parameter, the notification id.
                return "DELETE FROM `notification` WHERE `id` = ?";
            default:
                // Takes 13 parameters: 12 column values, then the id for the WHERE clause. OR
                // ABORT aborts this statement and undoes its changes on a constraint violation.
                return "UPDATE OR ABORT `notification` SET `id` = ?,`author` = ?,`messageKey` = ?,`messageArguments` = ?,`category` = ?,`clicked` = ?,`seen` = ?,`created` = ?,`excerpt` = ?,`typeName` = ?,`targetId` = ?,`target` = ? WHERE `id` = ?";
        }
    }

    @Override // database.EntityWriter
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Both branches forward to the typed bind, which checks the kind again.
        switch (this.kind) {
            case 0:
                bind(sqlStatement, (Notification2) obj);
                return;
            default:
                bind(sqlStatement, (Notification2) obj);
                return;
        }
    }

    public final void bind(SupportSQLiteStatement sqlStatement, Notification2 notification2) {
        String str;
        String str2;
        int i = this.kind;
        // The id is read once; it is bound at 1 in both layouts and again at 13 in the update.
        String str3 = notification2.id;
        switch (i) {
            case 0:
                // A null id binds NULL, and id = NULL matches no row, so the delete changes
                // nothing.
                if (str3 == null) {
                    sqlStatement.bindNull(1);
                    return;
                } else {
                    sqlStatement.bindString(1, str3);
                    return;
                }
            default:
                if (str3 == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, str3);
                }
                NotificationDao notificationDao = this.dao;
                NotificationAuthorResponse notificationAuthorResponse = notification2.author;
                // The author is serialized only when present; otherwise NULL is bound at 2.
                if (notificationAuthorResponse != null) {
                    str = notificationDao.converters.getNotificationAuthorResponseAdapter().toJson(notificationAuthorResponse);
                } else {
                    notificationDao.converters.getClass();
                    str = null;
                }
                if (str == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, str);
                }
                String str4 = notification2.messageKey;
                if (str4 == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, str4);
                }
                NotificationDao notificationDao2 = this.dao;
                NotificationMessageArgumentsResponse notificationMessageArgumentsResponse = notification2.messageArguments;
                // Message arguments follow the same rule at position 4.
                if (notificationMessageArgumentsResponse != null) {
                    str2 = notificationDao2.converters.getNotificationMessageArgumentsResponseAdapter().toJson(notificationMessageArgumentsResponse);
                } else {
                    notificationDao2.converters.getClass();
                    str2 = null;
                }
                if (str2 == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, str2);
                }
                String str5 = notification2.category;
                if (str5 == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, str5);
                }
                // clicked and seen are stored as 1 or 0; these are the columns that
                // NotificationQuery kinds 3 and 4 set to 1 for every row.
                sqlStatement.bindLong(6, notification2.clicked ? 1L : 0L);
                sqlStatement.bindLong(7, notification2.seen ? 1L : 0L);
                // created is bound as a number; it is the value NotificationDao.removeMissingItems
                // computes its span from.
                sqlStatement.bindLong(8, notification2.created);
                String str6 = notification2.excerpt;
                if (str6 == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, str6);
                }
                String str7 = notification2.typeName;
                if (str7 == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, str7);
                }
                String str8 = notification2.targetId;
                if (str8 == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, str8);
                }
                NotificationDao notificationDao3 = this.dao;
                NotificationTargetResponse notificationTargetResponse = notification2.target;
                // The target becomes JSON at 12, or NULL when absent.
                String json = notificationTargetResponse != null ? notificationDao3.converters.getNotificationTargetResponseAdapter().toJson(notificationTargetResponse) : null;
                if (json == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, json);
                }
                // The WHERE id repeats parameter 1, so the id column keeps its value. Example: a
                // notification with id n7 binds n7 at positions 1 and 13.
                if (str3 == null) {
                    sqlStatement.bindNull(13);
                    return;
                } else {
                    sqlStatement.bindString(13, str3);
                    return;
                }
        }
    }
}
