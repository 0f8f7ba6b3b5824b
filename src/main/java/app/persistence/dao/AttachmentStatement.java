/*
 * Supplies one fixed SQL string for the attachment table, selected by the kind number given at
 * construction. Kinds 0 and 1 update server, download and web view fields. Kinds 2 to 4 delete
 * rows by message link, channel or id. Every other kind clears localUri.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AttachmentStatement extends SharedSQLiteStatement {

    /**
     * The kind is fixed for the lifetime of the instance, so each instance always produces the
     * same query.
     */
    public AttachmentStatement(final RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE attachment SET serverId= ?, downloadUrl= ? WHERE id= ?";
            case 1:
                return "UPDATE attachment SET webViewLink = ? WHERE id = ?";
            case 2:
                // Deletes the attachments that message_attachment links to the given messageId.
                return "DELETE FROM attachment WHERE id IN (SELECT attachmentId FROM message_attachment WHERE messageId=?)";
            case 3:
                return "DELETE FROM attachment WHERE channelId = ?";
            case 4:
                return "DELETE FROM attachment WHERE id= ?";
            default:
                // Any kind outside 0 to 4, including negative numbers, falls through to this
                // statement.
                return "UPDATE attachment SET localUri = NULL WHERE id = ?";
        }
    }

    public final int kind;
}
