/*
 * Supplies the SQL for a Room shared statement: one fixed delete or update chosen by the variant
 * value.
 */
package app.util3;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateAdapter extends SharedSQLiteStatement {
    public final int variant;
    public final Object target;

    public UpdateAdapter(Object target, RoomDatabase room, int variant) {
        super(room);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public String createQuery() {
        // Values 0 to 8 pick a statement. Any other value, including a negative one, gets the
        // widget delete by parentId.
        switch (variant) {
            default:
                return "DELETE FROM widget WHERE parentId = ?";
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                // Takes no parameters. It removes analytics rows already sent whose sent date is
                // more than 14 days before now, using SQLite's date function.
                return "DELETE FROM analytics_data WHERE sentToServer = 1 AND sentToServerDate < date('now','-14 day')";
            case 2:
                return "DELETE FROM attachment_download WHERE downloadId = ?";
            case 3:
                return "DELETE FROM channel_contact WHERE channelId= ?";
            case 4:
                return "DELETE FROM channel_pin WHERE channelId = ?";
            case 5:
                // The only update here: webViewLink binds at position 1 and id at position 2.
                return "UPDATE attachment SET webViewLink = ? WHERE id = ?";
            case 6:
                // Takes two parameters, targetId then targetType.
                return "DELETE FROM likesEntity WHERE targetId = ? AND targetType = ? ";
            case 7:
                return "DELETE FROM messages_syncmarker";
            case 8:
                return "DELETE FROM unread_message_count WHERE channelId = ?";
        }
    }


}
