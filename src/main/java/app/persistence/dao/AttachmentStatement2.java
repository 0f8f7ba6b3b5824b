/*
 * Builds the SQL for a Room shared statement on attachment_upload, with kind picking it: 0 links
 * an upload, 1 deletes one message's uploads, any other value unlinks one.
 */
package app.persistence.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class AttachmentStatement2 extends SharedSQLiteStatement {
  public final int kind;
  public AttachmentStatement2(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
		case 0: {
			// The IS NULL test keeps an existing link, so a second link call on the same upload
			// changes no row.
			return "UPDATE attachment_upload SET attachmentId = ? WHERE id = ? AND attachmentId IS NULL";
	    }
		case 1: {
			return "DELETE FROM attachment_upload WHERE attachment_upload.attachmentId IN (SELECT attachmentId FROM message_attachment WHERE message_attachment.messageId = ?)";
		}
		default: {
			return "UPDATE attachment_upload SET attachmentId = NULL WHERE id = ?";
		}
    }
  }
}
