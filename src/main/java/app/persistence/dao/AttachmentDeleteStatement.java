package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared deletes on message_attachment: kind 0 removes a message's links (bound to its messageId),
 * any other kind removes an attachment's links (bound to its attachmentId).
 */
public final class AttachmentDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public AttachmentDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 0) {
            return "DELETE FROM message_attachment WHERE messageId = ?";
        }
        return "DELETE FROM message_attachment WHERE attachmentId = ?";
    }
}
